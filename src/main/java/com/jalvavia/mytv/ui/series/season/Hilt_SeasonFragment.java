/*
 * Links SeasonFragment to Hilt. It lazily creates one FragmentComponentManager, injects the
 * fragment once on its first attach, and hands out a context wrapper and a layout inflater bound
 * to the fragment's component. Views and view models built through them get Hilt bindings. The
 * view-model factory wraps the base factory in Hilt's fragment factory.
 */
package com.jalvavia.mytv.ui.series.season;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt base of SeasonFragment: its component, context wrapper, one injection and view-model factory. */
public abstract class Hilt_SeasonFragment extends BaseDialogFragment<ViewDataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Created once from the host context and reused afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Both onAttach overloads call inject, and the androidx context overload also calls the
     * activity one. This flag keeps injection to one run.
     */
    public boolean injected = false;
    /**
     * Holds whether the get-context fix is disabled for this host. When it is, the wrapper is
     * still returned after the host context is gone.
     */
    public boolean contextMarked;

    public Hilt_SeasonFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach there is no host context, so null is returned.
        if (super.getContext() == null && !contextMarked) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextMarked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity throws IllegalStateException, since the wrapper
        // is tied to the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injects after super.onAttach, once the fragment has its host.
        inject();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call does not inject again.
            injected = true;
            ((SeasonFragment_GeneratedInjector) generatedComponent()).injectSeasonFragment((SeasonFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a component wrapper, so inflated views can be injected.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller takes the lock and creates the manager,
        // and later calls skip the lock.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is used first, with the base factory passed as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
