package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout player_vlc_controller. */
public class PlayerVlcControllerBinding2 extends PlayerVlcControllerBinding {
    public PlayerVlcControllerBinding2(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
