/*
 * Binds the series screen: a horizontal scroll view, the category list, the series grid, and an
 * included layout_series_header bound as includedHeader. The views and header go to ListBinding,
 * and the grid is also exposed as seriesGrid. Invalidation, pending checks, passes and the
 * lifecycle owner are forwarded to the header binding. setItem stores the item and schedules a
 * pass.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.formula.homatic.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import items.ListItem;

/** Binding of layout fragment_series: the category list, and the series grid inside its scroll view. */
public class FragmentSeriesBinding extends ListBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * The header include is in the root at slot 4, after the ids scroll_view, list_view and
     * grid_view at 1 to 3.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(5);

    static {
        VIEW_IDS.put(R.id.scroll_view, 1);
        VIEW_IDS.put(R.id.list_view, 2);
        VIEW_IDS.put(R.id.grid_view, 3);
        INCLUDES.setIncludes(0, new String[] {"layout_series_header"}, new int[] {4}, new int[] {R.layout.layout_series_header});
    }

    /** The series grid under its second name. */
    public final GridView seriesGrid = gridView;
    private long dirtyFlags = -1;

    public FragmentSeriesBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private FragmentSeriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field initializers, including the one for seriesGrid, run only after this super call
        // returns. seriesGrid therefore takes whatever gridView the superclass has stored by then.
        super(bindingComponent, root,
                (HeaderBinding) bindings[4],
                (HorizontalScrollView) bindings[1],
                (SmartListView) bindings[2],
                (GridView) bindings[3]);
        setContainedBinding(includedHeader);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending while this binding or the header has work left.
        return false || includedHeader.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Only the header's views are updated; this binding writes none itself.
        executeBindingsOn(includedHeader);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(ListItem item) {
        this.item = item;
        // Schedules a full pass, which also invalidates the header.
        invalidateAll();
    }
}
