/*
 * Hilt glue for the series fragment. It creates the fragment component on demand, and on first
 * attach it casts that component to SeriesReadyListener and calls onSeriesReady once. It also
 * gives getContext() and the layout inflater a fragment-bound context wrapper, and routes default
 * ViewModel creation through Hilt's fragment factory. Both onAttach overloads build the wrapper
 * before fetching the component and share the injected flag, so whichever runs first makes the
 * one-time call.
 */
package com.jalvavia.mytv.ui.series;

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

public abstract class Hilt_SeriesFragment extends BaseSeriesFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked creation in generatedComponent() publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock held only while generatedComponent() creates componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Built once from the base context. The Activity overload compares its activity with the newly
     * attached one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stores whether FragmentGetContextFix is disabled. When true, getContext() still returns the
     * wrapper after the base context is gone.
     */
    public boolean contextAvailable;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        ViewComponentManager.FragmentContextWrapper wrapper =
                this.contextWrapper;
        // With no wrapper yet, which is the first attach, the check passes. A wrapper bound to a
        // different activity makes checkState fail with the message below.
        if (wrapper != null && FragmentComponentManager
                .findActivity(wrapper) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach methods lead here, and the flag limits the onSeriesReady call to one per instance.
        if (!injected) {
            injected = true;
            SeriesReadyListener seriesFragment =
                    (SeriesReadyListener) generatedComponent();
            SeriesFragment seriesFragment1 = (SeriesFragment) this;
            seriesFragment.onSeriesReady();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment.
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
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory for default ViewModel creation.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the raw base context.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only with no base context and the flag false. Otherwise it returns the
        // wrapper, creating it first if needed.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the same-activity check but shares the injected flag with the
        // Activity overload.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            SeriesReadyListener seriesFragment =
                    (SeriesReadyListener) generatedComponent();
            SeriesFragment seriesFragment1 = (SeriesFragment) this;
            seriesFragment.onSeriesReady();
        }
    }
}
