/*
 * Maps four views by id and wires the login button to the view model. The view model can be set
 * directly or through setVariable with id 8. A click copies the code shown in tvCode into the view
 * model's codeInput and then calls connect().
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.formula.homatic.general.R;
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM;

/** Binding of layout fragment_code_login. */
public class FragmentCodeLoginBinding extends MappedLayoutBinding {
    /**
     * These four ids fill slots 1 to 4 of the 5-slot array that the constructor reads below.
     */
    private static final SparseIntArray VIEW_IDS = ids(R.id.tv_title, R.id.tv_code, R.id.btn_login_code, R.id.loading_shape3);
    public final TextView tvTitle;
    public final TextView tvCode;
    public final Button btnLoginCode;
    public final View loadingShape3;

    public FragmentCodeLoginBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private FragmentCodeLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvTitle = (TextView) bindings[1];
        tvCode = (TextView) bindings[2];
        btnLoginCode = (Button) bindings[3];
        loadingShape3 = (View) bindings[4];
        // The login button connects with the TV code on show.
        btnLoginCode.setOnClickListener(v -> {
            // A click that comes before any view model is set is simply ignored.
            if (mViewModel == null) return;
            // The displayed code is written first, so connect() runs with that code as input.
            mViewModel.codeInput.setValue(tvCode.getText().toString());
            mViewModel.connect();
        });
        invalidateAll();
    }

    private FormulaConnectionVM mViewModel;

    public FormulaConnectionVM getViewModel() {
        return mViewModel;
    }

    public void setViewModel(FormulaConnectionVM viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(8); // BR.connectionVM
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the framework this binding does not declare that
        // variable. A value that is not a FormulaConnectionVM throws a ClassCastException.
        if (variableId != 8) return false;
        setViewModel((FormulaConnectionVM) variable);
        return true;
    }
}
