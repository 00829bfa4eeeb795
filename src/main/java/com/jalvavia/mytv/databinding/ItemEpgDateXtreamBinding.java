/*
 * hasPendingBindings reports true from construction until the first executeBindings call clears
 * the plain base's flag.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_epg_date_xtream. */
public class ItemEpgDateXtreamBinding extends PlainLayoutBinding {
    public ItemEpgDateXtreamBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
