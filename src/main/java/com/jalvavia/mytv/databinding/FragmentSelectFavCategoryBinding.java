package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_select_fav_category, which declares no variables and names no views. */
public class FragmentSelectFavCategoryBinding extends PlainLayoutBinding {
    public FragmentSelectFavCategoryBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
