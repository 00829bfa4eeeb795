/*
 * Hilt base for the series player fragment built on BaseSeriesPlayerFragment. On first attach it
 * injects SeriesPlayerFragment through SeriesPlayerInjector. It wraps the fragment's context and
 * layout inflater in Hilt wrappers and routes default ViewModel creation through Hilt's factory.
 * The component manager and the context wrapper are each made lazily, once, and then reused.
 */
package com.jalvavia.mytv.ui.series.player;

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

public abstract class Hilt_SeriesPlayerFragment extends BaseSeriesPlayerFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hiltContextValid;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Never reset, so injection happens at most once per instance, even across detach and
     * reattach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The first overload to reach this point injects; the other returns here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SeriesPlayerInjector) generatedComponent()).inject((SeriesPlayerFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Rejects attaching to an activity other than the one the existing wrapper was built from.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SeriesPlayerInjector) generatedComponent()).inject((SeriesPlayerFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views the fragment's Hilt wrapper as their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once alongside the wrapper. getContext uses it to decide what to return after
            // detach.
            this.hiltContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile check avoids locking once built, and the check inside the lock keeps
        // creation to one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach the base context is null. With hiltContextValid false this returns
        // null; with it true the old wrapper comes back.
        if (super.getContext() == null && !this.hiltContextValid) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
