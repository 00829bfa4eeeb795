/*
 * Keeps no references to child views; code needing them must look them up under the root.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_modern_channel. */
public class ItemModernChannelBinding extends PlainLayoutBinding {
    public ItemModernChannelBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
