/*
 * Construction clears the root's plain tag, stores this binding under R.id.dataBinding, then
 * requests a rebind.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_horizontal_profile. */
public class ItemHorizontalProfileBinding extends PlainLayoutBinding {
    public ItemHorizontalProfileBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
