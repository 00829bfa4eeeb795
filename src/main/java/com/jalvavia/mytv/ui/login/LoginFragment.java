/*
 * Concrete login screen that sends the user straight on to code login: after the base view is
 * created it navigates to the code login fragment and hides the add and action buttons, the hint,
 * the title and the profile recycler. Its getters supply the FORMULA server type, the default list
 * view type and the navigation ids that BaseLoginFragment's listeners use, and the setup hooks are
 * left empty.
 */
package com.jalvavia.mytv.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.jalvavia.extension.NavigationExtensionsKt;
import com.jalvavia.extension.ViewExtensionsKt;
import com.jalvavia.mytv.databinding.FragmentLoginBinding;
import com.jalvavia.mytv.manage.ServerType;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFragment extends Hilt_LoginFragment {
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    public LinkedHashMap viewCache;
    public int choiceActionId;
    public int addActionId;
    public ServerType serverType;
    public ListViewType listViewType;

    public LoginFragment() {
        this.viewCache = new LinkedHashMap();
        // Read by FragmentItemClickListener after a profile is tapped in the grid.
        this.choiceActionId = R.id.action_loginFragment_to_formulaConnectionChoiceFragment;
        // Read by FragmentClickListener kind 0 when the add button is clicked.
        this.addActionId = R.id.action_loginFragment_to_formulaConnectionAddFragment;
        this.serverType = ServerType.FORMULA;
        // Decides in FragmentObserver whether profiles go to the recycler or to the grid.
        this.listViewType = LoginDefaults.DEFAULT_LIST_VIEW_TYPE;
    }

    @Override
    public final ListViewType getListViewType() {
        return this.listViewType;
    }

    @Override
    public final int getAddActionId() {
        return this.addActionId;
    }

    @Override
    public final int getChoiceActionId() {
        return this.choiceActionId;
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void setupActions() {
    }

    @Override
    public final void setupExtras() {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigation is requested before the views below are hidden, and each binding access after
        // it throws if the binding is null.
        NavigationExtensionsKt.navigate(this, R.id.action_loginFragment_to_codeLoginFragment, null);
        ViewDataBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ViewExtensionsKt.gone(((FragmentLoginBinding) binding).addButton);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ViewExtensionsKt.gone(((FragmentLoginBinding) binding).actionButton);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ViewExtensionsKt.gone(((FragmentLoginBinding) binding).hintText);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ViewExtensionsKt.gone(((FragmentLoginBinding) binding).titleText);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // profileGrid is left alone here; FragmentObserver hides or fills it depending on the list
        // view type.
        ViewExtensionsKt.gone(((FragmentLoginBinding) binding).profileRecycler);
    }

    @Override
    public final void onDestroyView() {
        // The cache is cleared after super.onDestroyView() runs.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final ServerType getServerType() {
        return serverType;
    }
}
