package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout dialog_update, which declares no variables and names no views. */
public class DialogUpdateBinding extends PlainLayoutBinding {
    public DialogUpdateBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
