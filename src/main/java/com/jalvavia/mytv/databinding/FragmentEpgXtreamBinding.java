package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_epg_xtream, which declares no variables and names no views. */
public class FragmentEpgXtreamBinding extends PlainLayoutBinding {
    public FragmentEpgXtreamBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
