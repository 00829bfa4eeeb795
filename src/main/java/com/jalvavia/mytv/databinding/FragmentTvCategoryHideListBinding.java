/*
 * Maps the one list view of the category hide layout into its base class and tags the root with
 * this binding. It binds no data: invalidateAll sets the dirty flag and requests a rebind, and
 * executeBindings only clears it. hasPendingBindings is therefore true from construction until the
 * first rebind.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.formula.homatic.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

/** Binding of layout fragment_tv_category_hide_list. */
public class FragmentTvCategoryHideListBinding extends TvHideCategoryListBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recycler_view, 1);
    }

    private long dirtyFlags = -1;

    public FragmentTvCategoryHideListBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots: 0 for the root and 1 for the recycler_view id put in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private FragmentTvCategoryHideListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SmartListView) bindings[1]);
        // Drops any plain tag on the root before storing this binding under R.id.dataBinding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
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
    }
}
