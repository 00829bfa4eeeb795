/*
 * Wraps a layout whose six child views are all found by id, keeping only the test text view.
 * Nothing is bound, so a pass only clears the dirty flags.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;

public class SpinnerTextBindingImpl extends SpinnerTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 6 in the order listed, and the constructor casts slot 2, the
        // R.id.test view, to testView; the other views are not kept.
        sViewsWithIds.put(R.id.spin, 1);
        sViewsWithIds.put(R.id.test, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.guideline25, 4);
        sViewsWithIds.put(R.id.guideline26, 5);
        sViewsWithIds.put(R.id.guideline27, 6);
    }

    public SpinnerTextBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SpinnerTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging root lets this binding be found from the view, and invalidateAll() sets bit 0x1,
        // so hasPendingBindings() reports work until the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Zeroing the flags is the whole pass, and it makes hasPendingBindings() return false.
        synchronized(this) {
                this.dirtyFlags = 0x0L;
        }
    }
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
