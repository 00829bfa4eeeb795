/*
 * Binds the category button row layout. The constructor maps the inflated views into the typed
 * fields held by the base class and registers this binding on its root. No expression is bound, so
 * the dirty flags only record whether a rebind is pending: invalidateAll sets bit 0x1,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.google.android.material.button.MaterialButton;

public class CategoryButtonsBinding extends CategoryButtonsBindingBase  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root layout, which gives 8 slots in all.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.add_category, 1);
        viewIdToIndex.put(R.id.channels_button, 2);
        viewIdToIndex.put(R.id.epg_button, 3);
        viewIdToIndex.put(R.id.favorite, 4);
        viewIdToIndex.put(R.id.lock, 5);
        viewIdToIndex.put(R.id.unlock, 6);
        viewIdToIndex.put(R.id.button_text, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from the moment of construction.
     * The constructor's call to invalidateAll then narrows the value to 0x1.
     */
    public long dirtyFlags = -1;

    public CategoryButtonsBinding(View rootView, DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8
                , null, viewIdToIndex));
    }

    private CategoryButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parameter order of the base constructor; slot 0 is the
        // root ConstraintLayout.
        super(bindingComponent, root
                ,(MaterialButton) bindings[1]
                ,(AppCompatTextView) bindings[7]
                ,(MaterialButton) bindings[2]
                ,(MaterialButton) bindings[3]
                ,(MaterialButton) bindings[4]
                ,(ConstraintLayout) bindings[0]
                ,(MaterialButton) bindings[5]
                ,(MaterialButton) bindings[6]
        );
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding again later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to apply here; clearing the flags is what ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
