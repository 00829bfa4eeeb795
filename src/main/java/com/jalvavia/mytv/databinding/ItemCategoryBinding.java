/*
 * Passes the inflated root to PlainLayoutBinding, which tags it and marks one pending rebind that
 * writes nothing.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_category. */
public class ItemCategoryBinding extends PlainLayoutBinding {
    public ItemCategoryBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
