/*
 * Abstract layer between XtreamConnectionBinding and its implementation that adds only a
 * view-model field and passes all seven views through in the same order.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalvavia.mytv.ui.login.connection.FormulaXtreamConnectionVM;

/** fragment_formula_xtream_login (implemented by XtreamConnectionBindingImpl): an XtreamConnectionBinding. */
public abstract class XtreamConnectionBindingBase extends XtreamConnectionBinding {
    /**
     * Not final and not set here; XtreamConnectionBindingImpl.setViewModel stores it, and both its
     * rebinds and its click handler read it and do nothing with the view model while it is null.
     */
    public FormulaXtreamConnectionVM mViewModel;

    public XtreamConnectionBindingBase(Object bindingComponent, View root, AppCompatTextView titleText,
            MaterialButton submitButton, MaterialButton cancelButton, MaterialButton helpButton,
            AppCompatTextView messageText, TextInputEditText usernameInput, TextInputEditText passwordInput) {
        super(bindingComponent, root, titleText, submitButton, cancelButton, helpButton, messageText,
                usernameInput, passwordInput);
    }
}
