package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout dialog_exit, which declares no variables and names no views. */
public class DialogExitBinding extends PlainLayoutBinding {
    public DialogExitBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
