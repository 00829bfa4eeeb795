/*
 * Hilt glue for the movie search dialog: it builds the fragment's component on demand, runs the
 * injector once on first attach, and gives the fragment a fragment-bound Context, layout inflater
 * and default ViewModel factory. Each attach builds the context wrapper first and then pulls the
 * component through generatedComponent(). getContext() and onGetLayoutInflater() then hand that
 * wrapper, or one like it, to whatever the subclass inflates or resolves. The wrapper and the
 * injected flag are per-instance state shared by both onAttach overloads.
 */
package com.jalvavia.mytv.ui.movie.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the search dialog fragment. It owns the component manager and the wrapped context
 * returned by getContext(), and both are created at most once per instance.
 */
public abstract class Hilt_MovieSearchFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only by generatedComponent() while it creates componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set once by initContextWrapper() from the base context. A later Activity attach compares
     * this wrapper's activity with the new one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds whether the FragmentGetContextFix flag is disabled. When true, getContext() keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean contextAvailable;
    public boolean injected = false;

    /**
     * The layout id is passed unchanged to BaseDialogFragment.
     */
    public Hilt_MovieSearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        ViewComponentManager.FragmentContextWrapper wrapper =
                this.contextWrapper;
        // A wrapper exists only after an earlier attach, so the first attach always passes. A
        // later attach to a different activity makes checkState fail with the message below.
        if (wrapper != null && FragmentComponentManager
                .findActivity(wrapper) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        initContextWrapper();
        // Both onAttach methods reach this block, and the flag makes injection run only once per instance.
        if (!injected) {
            injected = true;
            MovieSearchFragmentInjector injector =
                    (MovieSearchFragmentInjector) generatedComponent();
            MovieSearchFragment movieSearchFragment = (MovieSearchFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper context bound to this fragment, so views inflated
        // through it see the fragment-bound context rather than the activity's.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked so the component manager is only created once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which supplies the fragment component.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels made through the default provider go through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the raw base context, not from the wrapper.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag was false when the wrapper
        // was built. Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this path does not check for re-attachment to another
        // activity, but it shares the injected flag.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            MovieSearchFragmentInjector injector =
                    (MovieSearchFragmentInjector) generatedComponent();
            MovieSearchFragment movieSearchFragment = (MovieSearchFragment) this;
            injector.inject();
        }
    }

}
