/*
 * Adds no members; the constructor reorders root and component to match PlainLayoutBinding's
 * parameter order.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_infobar_actions. */
public class LayoutInfobarActionsBinding extends PlainLayoutBinding {
    public LayoutInfobarActionsBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
