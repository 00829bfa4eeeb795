/*
 * Adds Hilt injection to the player choice dialog fragment. Each attach first makes sure a context
 * wrapper exists, then gets the component from a FragmentComponentManager that is created on first
 * use, and runs the injector at most once per instance. The same wrapper is returned by getContext
 * and used to clone the layout inflater. The default ViewModel factory is passed through the
 * injection factory helper.
 */
package com.jalvavia.mytv.ui.movie.player;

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

public abstract class Hilt_MoviePlayerChoiceFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach or context request; once built, it is never replaced.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When this is false, getContext returns null as soon as the base class has no context, rather
     * than handing back a wrapper that outlives the host.
     */
    public boolean contextWrapperAllowed;
    /**
     * Read without the lock on the fast path, so volatile is needed for that read to see a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Allows a repeat attach only to the same activity that the existing wrapper resolves to;
        // any other activity fails the check with an IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // The flag is raised before the injector runs, so a nested call to the other onAttach
            // overload skips injection.
            injected = true;
            ((MoviePlayerChoiceFragment_GeneratedInjector) generatedComponent()).injectMoviePlayerChoiceFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater's context is a wrapper built around the base inflater, which lets
        // views created from it find this fragment's component.
        return inflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflaterOnGetLayoutInflater, this));
    }


    @Override
    public final Object generatedComponent() {
        // The null test is made twice, once outside and once inside the lock, so that at most one
        // manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values are set together, so the flag always reflects the moment the wrapper was
            // created.
            contextWrapperAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    public Hilt_MoviePlayerChoiceFragment(int i2) {
        super(i2);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MoviePlayerChoiceFragment_GeneratedInjector) generatedComponent()).injectMoviePlayerChoiceFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory stays the fallback for ViewModels that injection does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true the earlier wrapper is returned.
        if (super.getContext() == null && !contextWrapperAllowed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
