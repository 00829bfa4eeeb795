package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_category_menu, which declares no variables and names no views. */
public class FragmentCategoryMenuBinding extends PlainLayoutBinding {
    public FragmentCategoryMenuBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
