package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_epg, which declares no variables and names no views. */
public class FragmentEpgBinding extends PlainLayoutBinding {
    public FragmentEpgBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
