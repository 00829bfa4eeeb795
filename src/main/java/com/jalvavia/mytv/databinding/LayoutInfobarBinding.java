/*
 * Declares no members of its own; root and component go to PlayerPanelBinding in reversed argument
 * order.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_infobar. */
public class LayoutInfobarBinding extends PlayerPanelBinding {
    public LayoutInfobarBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
