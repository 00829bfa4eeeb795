package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the info panel of the TV player screen (layout_infobar, implemented by LayoutInfobarBinding). */
public abstract class PlayerPanelBinding extends PlainLayoutBinding {
    protected PlayerPanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
