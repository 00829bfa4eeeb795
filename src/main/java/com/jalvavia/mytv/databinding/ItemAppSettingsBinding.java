/*
 * Adds no fields or expressions; the constructor swaps its root and component arguments into the
 * base's order.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_app_settings. */
public class ItemAppSettingsBinding extends PlainLayoutBinding {
    public ItemAppSettingsBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
