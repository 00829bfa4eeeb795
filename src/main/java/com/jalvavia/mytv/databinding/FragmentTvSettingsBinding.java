package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_tv_settings, which declares no variables and names no views. */
public class FragmentTvSettingsBinding extends PlainLayoutBinding {
    public FragmentTvSettingsBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
