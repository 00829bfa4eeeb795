/*
 * Binds the exit-save dialog layout. The constructor looks up the exit and cancel buttons by id
 * and hands them to ExitSaveDialogBinding, then tags the root and schedules a first pass. The
 * layout has no variables, so a pass only clears the dirty flag.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.formula.homatic.general.R;
import com.google.android.material.button.MaterialButton;

/** Binding of layout fragment_exit_save_dialog. */
public class FragmentExitSaveDialogBinding extends ExitSaveDialogBinding {
    /**
     * Maps each button id to its slot in the bindings array. Slot 0 is left for the root, so the
     * array size is 3.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.exit_button, 1);
        VIEW_IDS.put(R.id.cancel_button, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until its first pass clears it
     * to 0.
     */
    private long dirtyFlags = -1;

    public FragmentExitSaveDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private FragmentExitSaveDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        // Clears the root's plain tag, then stores this binding under R.id.dataBinding so the
        // library can return it for this root.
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
