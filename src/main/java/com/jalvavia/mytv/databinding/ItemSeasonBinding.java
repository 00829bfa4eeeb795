/*
 * The inherited constructor maps one slot with no id table, so only the root is bound.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_season. */
public class ItemSeasonBinding extends PlainLayoutBinding {
    public ItemSeasonBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
