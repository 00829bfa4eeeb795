/*
 * Wraps the root only; the inherited setVariable returns false, so no data can be bound.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_xtream_epg. */
public class ItemXtreamEpgBinding extends PlainLayoutBinding {
    public ItemXtreamEpgBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
