/*
 * Gives the movie player fragment Hilt injection on top of BaseMoviePlayerFragment. On attach, the
 * fragment ensures a context wrapper, lazily creates a FragmentComponentManager, and casts its
 * component to the movie player injector to inject itself exactly once. From then on, getContext
 * returns the wrapper, inflaters are cloned onto a wrapper, and ViewModels come from a factory
 * that goes through injection.
 */
package com.jalvavia.mytv.ui.movie.player;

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

public abstract class Hilt_MoviePlayerFragment extends BaseMoviePlayerFragment implements GeneratedComponentManager<Object> {

    /**
     * Kept for the fragment's lifetime once made, so every getContext call returns the same
     * object.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True only when the library's context fix is turned off; in that case, getContext returns the
     * wrapper even without a host context.
     */
    public boolean contextWrapperAllowed;
    /**
     * Published with volatile so that the first, lock-free null check is valid.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Guards against a second attach to another activity, since the wrapper and the injected
        // objects would still belong to the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Because the flag is checked and set on this instance, injection happens once even if
            // both onAttach overloads run.
            injected = true;
            ((MoviePlayerFragment_GeneratedInjector) generatedComponent()).injectMoviePlayerFragment((MoviePlayerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater clone carries a wrapper context, so layouts inflated by this fragment
        // resolve against its component.
        return inflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflaterOnGetLayoutInflater, this));
    }


    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists, and the inner check under the
        // lock prevents a second one from being built.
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
            // Recorded alongside the wrapper and not read again afterward.
            contextWrapperAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MoviePlayerFragment_GeneratedInjector) generatedComponent()).injectMoviePlayerFragment((MoviePlayerFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation for this fragment through the injection factory, backed by the
        // base default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, the result is null; otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !contextWrapperAllowed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
