package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_menu_style, which declares no variables and names no views. */
public class FragmentMenuStyleBinding extends PlainLayoutBinding {
    public FragmentMenuStyleBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
