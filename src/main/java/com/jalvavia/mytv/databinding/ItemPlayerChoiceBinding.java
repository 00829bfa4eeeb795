/*
 * Adds no members; all dirty-flag handling comes from PlainLayoutBinding, which keeps a single
 * bit.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_player_choice. */
public class ItemPlayerChoiceBinding extends PlainLayoutBinding {
    public ItemPlayerChoiceBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
