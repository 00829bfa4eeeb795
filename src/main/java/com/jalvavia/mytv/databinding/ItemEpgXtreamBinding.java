/*
 * Adds nothing to PlainLayoutBinding; observed field changes are ignored there, as onFieldChange
 * returns false.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_epg_xtream. */
public class ItemEpgXtreamBinding extends PlainLayoutBinding {
    public ItemEpgXtreamBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
