/*
 * Locates the DVR panel's views and, on a pass that sees the invalidate-all bit, writes three
 * fixed texts: status and title get null, and the details text joins two nulls with " - ". The
 * constructor passes three text views to DvrBinding, clears their binding tags, tags root with
 * this binding and requests the first pass.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;

import bindingadapter.TextBindingAdapter;

/**
 * Binds no variables. Every text is fixed, so only the invalidate-all bit (0x4) set by invalidateAll() drives
 * executeBindings().
 */
public class DvrBindingImpl extends DvrBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found by id, not by tag, and fill slots 4 and 5 of the array; neither is
        // passed to DvrBinding.
        sViewsWithIds.put(R.id.dvr, 4);
        sViewsWithIds.put(R.id.guideline39, 5);
    }

    public DvrBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DvrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.statusText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.detailsText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x4L;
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
        // Flags are taken and reset under the lock, so a rebind requested during this pass is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String detailsString = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // no variable is bound, so the details text is built from nulls
            detailsString = "null - " + null;
        }
        // Java turns each null operand of the concatenation into "null", so detailsText receives
        // "null - null".
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.statusText, null);
            TextBindingAdapter.setText(this.detailsText, detailsString);
            TextBindingAdapter.setText(this.titleText, null);
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll() replaces it with 0x4 before any
     * pass can read it.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
