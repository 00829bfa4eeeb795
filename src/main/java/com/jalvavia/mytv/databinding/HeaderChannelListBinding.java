/*
 * Adds no fields; its constructor hands the component and root, in reversed argument order, to
 * PlainLayoutBinding.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout header_channel_list. */
public class HeaderChannelListBinding extends PlainLayoutBinding {
    public HeaderChannelListBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
