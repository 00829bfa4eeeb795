/*
 * Binds a title string and a Channel to the info panel. Each setter stores its value, raises its
 * own dirty bit and requests a rebind; executeBindings() later applies only the parts whose bits
 * are set. The channel's logo and name drive the logo image and the subtitle, and the title drives
 * the title text. invalidateAll(), run by the constructor, raises a bit that every mask includes,
 * so the first pass writes every bound view.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.jalvavia.tvmanager.data.Channel;

import bindingadapter.TextBindingAdapter;
import imageloader.ImageBindingAdapter;

public class ChannelInfoBindingImpl extends ChannelInfoBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id rather than by tag; the icon lands in slot 4, the slot
        // iconView is cast from.
        sViewsWithIds.put(R.id.icon, 4);
    }

    public ChannelInfoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ChannelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.logoView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
    public final void setTitle(java.lang.String Title) {
        // The field is stored before bit 0x1 is raised, so executeBindings() never sees the bit with the old
        // title.
        this.mTitle = Title;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setChannel(com.jalvavia.tvmanager.data.Channel Channel) {
        // The field is stored before bit 0x2 is raised, so executeBindings() never sees the bit with the old
        // channel.
        this.mChannel = Channel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock lets a setter called during the pass raise
        // a bit that triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        Channel channel = this.mChannel;
        String channelLogo = null;
        String channelName = null;

        // 0x6 matches a new channel or invalidate-all. A null channel leaves name and logo null,
        // and those nulls are still passed to the adapters below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (channel != null) {
                    // read channel.name
                    java.lang.String channelName1 = channel.name;
                    // read channel.logo
                    java.lang.String channelLogo1 = channel.logo;

                    channelName = channelName1;
                    channelLogo = channelLogo1;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.logoView, channelLogo);
            TextBindingAdapter.setText(this.subtitleView, channelName);
        }
        // 0x5 matches a new title or invalidate-all. For example, after only setTitle the flags
        // are 0x1, so 0x1 & 0x6 is 0 and only this branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
    }
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): channel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
