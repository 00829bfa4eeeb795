/*
 * The plain base tags the root during construction, so this binding can be found from its view.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_stalker_short_epg. */
public class ItemStalkerShortEpgBinding extends PlainLayoutBinding {
    public ItemStalkerShortEpgBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
