/*
 * Abstract binding of the confirmation dialog. okBtn is the same object as exitButton, and
 * cancelBtn is the same object as cancelButton, so a listener set under one name is also the
 * listener under the other. Both inflate methods use the default binding component.
 */
package com.jalvavia.mytv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.google.android.material.button.MaterialButton;

/**
 * Exit/save confirmation of the category hide lists (fragment_exit_save_dialog, implemented by
 * FragmentExitSaveDialogBinding). The confirm button is also named okBtn, the cancel one cancelBtn.
 */
public abstract class ExitSaveDialogBinding extends ViewDataBinding {
    public final MaterialButton exitButton;
    public final MaterialButton cancelButton;
    public final MaterialButton okBtn;
    public final MaterialButton cancelBtn;

    public ExitSaveDialogBinding(Object bindingComponent, View root, MaterialButton exitButton,
            MaterialButton cancelButton) {
        super(bindingComponent, root, 0);
        this.exitButton = exitButton;
        this.cancelButton = cancelButton;
        // Only references are copied here, so no extra views are created.
        this.okBtn = exitButton;
        this.cancelBtn = cancelButton;
    }

    public static ExitSaveDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater does not apply the layout params declared on the root.
        return inflate(inflater, null, false);
    }

    public static ExitSaveDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to ExitSaveDialogBinding, so a layout whose binding is some other
        // class throws a ClassCastException here.
        return ViewDataBinding.<ExitSaveDialogBinding>inflateInternal(inflater, R.layout.fragment_exit_save_dialog,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
