/*
 * Binds no variables; executeBindings from the base only clears its flag under the binding's lock.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_subsettings. */
public class ItemSubsettingsBinding extends PlainLayoutBinding {
    public ItemSubsettingsBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
