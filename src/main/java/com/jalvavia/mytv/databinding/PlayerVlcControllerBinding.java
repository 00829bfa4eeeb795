/*
 * Abstract base for the controller binding that adds nothing to PlainLayoutBinding and only passes
 * both constructor arguments up.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of player_vlc_controller (implemented by PlayerVlcControllerBindingImpl). */
public abstract class PlayerVlcControllerBinding extends PlainLayoutBinding {
    protected PlayerVlcControllerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
