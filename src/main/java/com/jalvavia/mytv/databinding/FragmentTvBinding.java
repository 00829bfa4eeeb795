package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_tv, which declares no variables and names no views. */
public class FragmentTvBinding extends PlainLayoutBinding {
    public FragmentTvBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
