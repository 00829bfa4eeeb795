/*
 * Binds a DVR lock row, which shows an icon, a title and a subtitle inside a container. Bit 0x4 of
 * the flags means a full rebind. executeBindings takes a copy of the flags and clears them, then
 * uses mask 0x6 to reset the icon and title to null and mask 0x5 to write the subtitle. Within
 * this class only invalidateAll sets a flag, so any pass that has work to do updates all three
 * views.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.formula.homatic.general.R;
import images.ViewBindings;

public class DvrLockBinding extends DvrLockBindingBase  {

    /**
     * Only dvr and lock are looked up by id. Slots 0 to 3 are the tagged views passed to the base
     * constructor, for 6 slots in all.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.dvr, 4);
        viewIdToIndex.put(R.id.lock, 5);
    }

    public long dirtyFlags = -1;

    public DvrLockBinding(View rootView, DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6
                , null, viewIdToIndex));
    }

    private DvrLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                ,(ConstraintLayout) bindings[0]
                ,(AppCompatImageView) bindings[2]
                ,(AppCompatTextView) bindings[3]
                ,(AppCompatTextView) bindings[1]
        );
        // Clears the tags that mapBindings matched on for the four bound views.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        // The flags are copied and cleared under the lock. A flag set by another thread while the
        // bindings run is then kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When only the full-rebind bit is set, 0x4 & 0x5 is 0x4, so the subtitle is both built
        // and applied.
        long subtitleFlags = dirtyFlags & 0x5L;
        java.lang.String subTitle = subtitleFlags != 0 ? String.format("%04d", Integer.valueOf(0)) : null;

        // Mask 0x6 also contains 0x4, so a full rebind passes null to both adapters here.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setImage(this.icon, null);
            BindingAdapters.setText(this.titleText, null);
        }
        if (subtitleFlags != 0) {
            BindingAdapters.setText(this.subtitleText, subTitle);
        }
    }
}
