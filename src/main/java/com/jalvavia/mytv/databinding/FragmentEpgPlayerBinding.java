package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_epg_player, which declares no variables and names no views. */
public class FragmentEpgPlayerBinding extends PlainLayoutBinding {
    public FragmentEpgPlayerBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
