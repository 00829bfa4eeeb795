package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the overlay of the TV player screen (layout_tv_channel, implemented by LayoutTvChannelBinding). */
public abstract class PlayerOverlayBinding extends PlainLayoutBinding {
    protected PlayerOverlayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
