/*
 * Holds no controller views; the plain base binds only the root and refuses every variable.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_player_controller. */
public class LayoutPlayerControllerBinding extends PlainLayoutBinding {
    public LayoutPlayerControllerBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
