/*
 * A rebind here only resets the base's dirty flag to zero, since the layout binds nothing.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_edit_category. */
public class ItemEditCategoryBinding extends PlainLayoutBinding {
    public ItemEditCategoryBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
