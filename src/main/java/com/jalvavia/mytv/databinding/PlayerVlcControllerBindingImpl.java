/*
 * Concrete controller binding with no views or variables of its own; its constructor takes root
 * first and swaps the order for the superclass.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout player_vlc_controller. */
public class PlayerVlcControllerBindingImpl extends PlayerVlcControllerBinding {
    public PlayerVlcControllerBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
