/*
 * Base of full-screen fragments built on data binding. onCreateView inflates the constructor's
 * layout into binding. onViewCreated then adds the back callback and calls the BaseScreen hooks in
 * order: setupViews, setupObservers, onViewCreatedExtra. binding is non-null only from
 * onCreateView until onDestroyView.
 */
package com.jalvavia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

/** A screen whose layout is inflated into a data binding; subclasses fill in the BaseScreen hooks. */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment implements BaseScreen {
    public T binding;
    public final int layoutId;
    public OnBackPressedCallback backCallback;

    public BaseFragment(int layoutId) {
        // Passing the id to Fragment is harmless, because the overridden onCreateView performs the
        // inflation that counts.
        super(layoutId);
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // With the view lifecycle as owner, bound LiveData stops updating the layout once the view
        // is gone, even while the fragment sits on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        onCreateViewExtra();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered against the view lifecycle, so each recreated view gets a fresh callback and
        // the old one is removed.
        backCallback = BaseScreen.register(this, this);
        setupViews();
        setupObservers();
        onViewCreatedExtra();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view; code running after this, such as late coroutine results, must
        // check binding for null.
        binding = null;
    }

    @Override
    public OnBackPressedCallback getBackCallback() {
        return backCallback;
    }

    public LifecycleCoroutineScope getLifecycleScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models come from the app component when it provides one; otherwise from the default
        // factory.
        return BaseScreen.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
