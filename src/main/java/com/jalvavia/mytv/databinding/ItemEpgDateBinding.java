/*
 * Built from an already inflated root; the component argument is forwarded unchanged to
 * PlainLayoutBinding first.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_epg_date. */
public class ItemEpgDateBinding extends PlainLayoutBinding {
    public ItemEpgDateBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
