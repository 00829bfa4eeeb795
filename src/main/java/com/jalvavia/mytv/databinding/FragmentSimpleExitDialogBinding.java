package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_simple_exit_dialog, which declares no variables and names no views. */
public class FragmentSimpleExitDialogBinding extends PlainLayoutBinding {
    public FragmentSimpleExitDialogBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
