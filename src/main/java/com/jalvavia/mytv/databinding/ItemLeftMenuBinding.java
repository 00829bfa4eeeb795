/*
 * A pure wrapper with no fields and no variables; the constructor takes root first, the base
 * component first.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_left_menu. */
public class ItemLeftMenuBinding extends PlainLayoutBinding {
    public ItemLeftMenuBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
