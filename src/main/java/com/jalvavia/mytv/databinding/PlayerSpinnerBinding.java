/*
 * Binds a layout that includes the player_vlc_controller layout as a child binding. The parent has
 * no variables of its own, so it mainly forwards binding work to that child. executeBindings runs
 * the child's pending bindings, and hasPendingBindings is true while either this binding or the
 * child has work pending. invalidateAll and setLifecycleOwner are passed down so the child
 * refreshes and observes LiveData with the same owner. Changes the child reports on local field 0
 * mark bit 1 here.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.formula.homatic.general.R;

public class PlayerSpinnerBinding extends PlayerSpinnerBaseBinding {

    /**
     * Four slots match the array size that mapBindings fills; the include descriptions below tell
     * mapBindings to bind the included layout into one of them.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        // Inside the view at slot 1, the include named player_vlc_controller is inflated with that
        // layout and its binding is stored at slot 2.
        includedLayouts.setIncludes(1, new String[] { "player_vlc_controller" }, new int[] { 2 }, new int[] { R.layout.player_vlc_controller });

        viewIds = new SparseIntArray();
        // Slot 3 receives the view with this id, which the binding needs only for lookup.
        viewIds.put(R.id.spin, 3);
    }

    public PlayerSpinnerBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIds));
    }

    private PlayerSpinnerBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 holds the included child binding and slot 1 the layout that contains it.
        super(bindingComponent, view, (PlayerVlcControllerBinding) bindings[2], (ConstraintLayout) bindings[1]);
        // Link the included controller binding to this one.
        ViewDataBinding containedBinding = this.vlcController;
        if (containedBinding != null) {
            // Registering the child lets the library treat it as part of this binding's hierarchy;
            // it is skipped when the include produced no binding.
            setContainedBinding(containedBinding);
        }
        this.controllerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child's bindings run in the same pass, so one rebind of the parent also applies
        // pending changes in the included controller.
        executeBindingsOn(this.vlcController);

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The child is checked after the lock is released; a pending child alone makes this true.
        if (this.vlcController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the first pass, separate from bit 1, which records child changes.
            this.dirtyFlags = 2;
        }
        // The child is invalidated too, so both bindings start with a full refresh.
        this.vlcController.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeVlcController((PlayerVlcControllerBinding) object, fieldId);
                return changed;
        }

        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle as
        // this binding.
        this.vlcController.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeVlcController(PlayerVlcControllerBinding viewDataBinding, int fieldId) {
        boolean flag = false;
        // Only field id 0 from the child sets bit 1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1;
                flag = true;
            }
        } else {
            flag = false;
        }
        return flag;
    }
}
