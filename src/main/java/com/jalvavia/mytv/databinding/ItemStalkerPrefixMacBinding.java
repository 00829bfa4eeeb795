/*
 * Forwards root and component to PlainLayoutBinding in swapped order and declares nothing further
 * of its own.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_stalker_prefix_mac. */
public class ItemStalkerPrefixMacBinding extends PlainLayoutBinding {
    public ItemStalkerPrefixMacBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
