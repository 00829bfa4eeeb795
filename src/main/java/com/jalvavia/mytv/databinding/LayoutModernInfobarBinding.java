/*
 * Forwards its two arguments, reordered, to PlainLayoutBinding, which tags the root and requests
 * one rebind.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_modern_infobar. */
public class LayoutModernInfobarBinding extends PlainLayoutBinding {
    public LayoutModernInfobarBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
