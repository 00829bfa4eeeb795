/*
 * Rejects every variable: setVariable in the plain base returns false for any id given.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_channel. */
public class ItemChannelBinding extends PlainLayoutBinding {
    public ItemChannelBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
