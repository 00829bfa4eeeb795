/*
 * The inherited rebind writes no views, because the plain base declares no variables or
 * expressions.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_infobar_top_menu. */
public class LayoutInfobarTopMenuBinding extends PlainLayoutBinding {
    public LayoutInfobarTopMenuBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
