/*
 * No fields, no variables; the plain base handles tagging and the single dirty bit.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_test. */
public class ItemTestBinding extends PlainLayoutBinding {
    public ItemTestBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
