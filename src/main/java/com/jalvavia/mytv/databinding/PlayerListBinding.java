/*
 * Maps a list-screen layout so that the SmartListView at slot 2 is exposed through the base
 * binding. It binds no variables, so a binding pass only clears the dirty flags, which
 * invalidateAll sets to 1 to mark the first pass as pending.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

public class PlayerListBinding extends PlayerListBaseBinding {

    /**
     * Slots 1 to 5 are filled by mapBindings from these ids; slot 0 is the root, and the array
     * size of 6 must exceed the highest slot.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.player_list, 2);
        viewIds.put(R.id.guideline8, 3);
        viewIds.put(R.id.guideline9, 4);
        viewIds.put(R.id.guideline10, 5);
    }

    public PlayerListBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private PlayerListBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (SmartListView) bindings[2], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no views to update; this pass exists so that hasPendingBindings turns
            // false after the first rebind.
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is only a pending marker here, since executeBindings tests no bits.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
