/*
 * Gives LoginFragment a Hilt-aware context and an injection step: the first attach builds a
 * wrapper context, lazily creates one component manager, and injects the fragment through
 * LoginInjector once. getContext and the layout inflater then hand out the wrapper, and the view
 * model factory is wrapped with Hilt's default fragment factory. generatedComponent() must return
 * a LoginInjector and the instance must be a LoginFragment, or the casts during attach throw.
 */
package com.jalvavia.mytv.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


/**
 * Lifecycle base for LoginFragment. Injection goes through LoginInjector and runs once across
 * both onAttach methods.
 */
public abstract class Hilt_LoginFragment extends BaseLoginFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once from the base context and then reused; getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True only when FragmentGetContextFix reports the fix disabled; then getContext keeps
     * returning the wrapper after super.getContext() becomes null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a second attach or a throwing inject never leads to another
     * injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A retained fragment re-attached to a new activity fails here, because its existing
        // wrapper resolves to the old activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((LoginInjector) generatedComponent()).inject((LoginFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a wrapper built around the inflater, giving them the
        // fragment's Hilt context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two racing first calls build only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext() calls initializeContextWrapper and would
            // recurse.
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((LoginInjector) generatedComponent()).inject((LoginFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so view models obtained by this fragment can be
        // injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null, so null is returned unless contextReady is
        // set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }
}
