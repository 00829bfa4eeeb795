package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_web, which declares no variables and names no views. */
public class FragmentWebBinding extends PlainLayoutBinding {
    public FragmentWebBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
