package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_modern_tv, which declares no variables and names no views. */
public class FragmentModernTvBinding extends PlainLayoutBinding {
    public FragmentModernTvBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
