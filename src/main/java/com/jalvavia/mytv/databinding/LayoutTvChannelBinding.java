/*
 * Adds no members; root and component are passed, in reversed order, to PlayerOverlayBinding.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_tv_channel. */
public class LayoutTvChannelBinding extends PlayerOverlayBinding {
    public LayoutTvChannelBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
