/*
 * invalidateAll, inherited, sets the dirty bit to 1 and asks the framework for a rebind.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_settings. */
public class ItemSettingsBinding extends PlainLayoutBinding {
    public ItemSettingsBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
