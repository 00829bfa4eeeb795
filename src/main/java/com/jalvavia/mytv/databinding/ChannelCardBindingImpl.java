/*
 * Finds the card's views in an inflated layout, passes them to ChannelCardBinding, and fills them
 * when the base class runs executeBindings(). There are no setters, and the constructor calls
 * invalidateAll(). Each binding pass then loads a null image, writes a null title and shows a
 * fixed, zero-padded index as the subtitle.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;

import bindingadapter.TextBindingAdapter;
import imageloader.ImageBindingAdapter;

public class ChannelCardBindingImpl extends ChannelCardBinding  {

    public ChannelCardBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings collects the four tagged views under root into an array indexed by binding
        // tag; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ChannelCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings relied on, and tagging root with this
        // binding lets the binding be found again from the view.
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that is ever set, so every mask test in executeBindings() depends on it
                // alone.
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
        // Flags are copied and cleared under the lock, so a bit raised while this pass runs
        // schedules a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String indexText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // the index is not bound, so a fixed 0 is formatted
            indexText = String.format("%04d", Integer.valueOf(0));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.iconView, null);
            TextBindingAdapter.setText(this.titleText, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The index is fixed at 0 and formatted with "%04d", so the subtitle receives "0000".
            TextBindingAdapter.setText(this.subtitleText, indexText);
        }
    }
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
