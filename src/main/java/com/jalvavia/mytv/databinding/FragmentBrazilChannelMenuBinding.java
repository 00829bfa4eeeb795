package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_brazil_channel_menu, which declares no variables and names no views. */
public class FragmentBrazilChannelMenuBinding extends PlainLayoutBinding {
    public FragmentBrazilChannelMenuBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
