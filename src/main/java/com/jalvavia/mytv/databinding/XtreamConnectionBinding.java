/*
 * Base binding for a login form with a title, a message, username and password fields and three
 * buttons: submit, cancel and help. It holds a FormulaXtreamConnectionVM as its variable. The
 * constructor tells the base class there are two local observable fields, so a subclass can
 * observe two values. Subclasses implement setViewModel to store the model and refresh the bound
 * views.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalvavia.mytv.ui.login.connection.FormulaXtreamConnectionVM;

public abstract class XtreamConnectionBinding extends ViewDataBinding {

    public FormulaXtreamConnectionVM viewModel;
    public final AppCompatTextView titleText;
    public final MaterialButton submitButton;
    public final MaterialButton cancelButton;
    public final MaterialButton helpButton;
    public final AppCompatTextView messageText;
    public final TextInputEditText usernameInput;
    public final TextInputEditText passwordInput;

    public XtreamConnectionBinding(Object bindingComponent, View view,
            AppCompatTextView titleText, MaterialButton submitButton, MaterialButton cancelButton,
            MaterialButton helpButton, AppCompatTextView messageText, TextInputEditText usernameInput,
            TextInputEditText passwordInput) {
        // Two local field ids are reserved, so the subclass can register observers under field ids
        // 0 and 1.
        super(bindingComponent, view, 2);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.helpButton = helpButton;
        this.messageText = messageText;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
    }

    public abstract void setViewModel(FormulaXtreamConnectionVM formulaXtreamConnectionVM);

}
