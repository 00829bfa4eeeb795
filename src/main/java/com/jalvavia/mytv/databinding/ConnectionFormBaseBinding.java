/*
 * Abstract binding of the connection form: the code and name inputs, the connect button, and a
 * FormulaConnectionVM variable that the subclass assigns in setViewModel.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM;

/** Views of fragment_formula_connection_add (implemented by ConnectionFormBinding). */
public abstract class ConnectionFormBaseBinding extends ViewDataBinding {
    /**
     * Stays null until setViewModel assigns it.
     */
    public FormulaConnectionVM viewModel;
    public final TextInputEditText codeInput;
    public final TextInputEditText nameInput;
    public final MaterialButton connectButton;

    public ConnectionFormBaseBinding(Object bindingComponent, View root, TextInputEditText codeInput,
            TextInputEditText nameInput, MaterialButton connectButton) {
        // Slots 0 and 1 observe the view model's name and code LiveData.
        super(bindingComponent, root, 2);
        // The inputs come from the layout, with no id lookup, so none of them is null once
        // construction finishes.
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.connectButton = connectButton;
    }

    public abstract void setViewModel(FormulaConnectionVM viewModel);
}
