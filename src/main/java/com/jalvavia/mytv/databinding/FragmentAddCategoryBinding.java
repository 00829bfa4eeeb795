package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_add_category, which declares no variables and names no views. */
public class FragmentAddCategoryBinding extends PlainLayoutBinding {
    public FragmentAddCategoryBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
