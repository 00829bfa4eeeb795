/*
 * Inherits everything from PlainLayoutBinding; onFieldChange there returns false, so no observed
 * object triggers rebinds.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_infobar_channel. */
public class LayoutInfobarChannelBinding extends PlainLayoutBinding {
    public LayoutInfobarChannelBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
