/*
 * Only the root is mapped, into slot 0; the class keeps no child views and exposes no view fields.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_channel_classic. */
public class ItemChannelClassicBinding extends PlainLayoutBinding {
    public ItemChannelClassicBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
