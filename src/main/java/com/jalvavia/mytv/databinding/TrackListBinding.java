/*
 * Binds a track list dialog layout, passing the header text at slot 1 and the SmartListView at
 * slot 2 to the base binding. The layout has no variables, so the dirty flags only record whether
 * the first pass has run: invalidateAll sets them to 1 and executeBindings clears them.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

public class TrackListBinding extends DialogVlcTrackBinding {

    /**
     * Ids placed into slots 1 to 5 of the mapBindings array, whose size is 6; slot 0 is the root
     * view.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.track_list, 2);
        viewIds.put(R.id.guideline8, 3);
        viewIds.put(R.id.guideline9, 4);
        viewIds.put(R.id.guideline10, 5);
    }

    public TrackListBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private TrackListBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base receives the header text at slot 1 and the list at slot 2, in the argument
        // order it expects.
        super(view, (AppCompatTextView) bindings[1], (SmartListView) bindings[2], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because no views depend on variables.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings, or while the initial
            // -1 is still set.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }
}
