package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_user_info, which declares no variables and names no views. */
public class FragmentUserInfoBinding extends PlainLayoutBinding {
    public FragmentUserInfoBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
