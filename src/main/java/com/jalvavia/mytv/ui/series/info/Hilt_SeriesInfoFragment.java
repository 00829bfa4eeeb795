/*
 * Hilt glue for the series info fragment. The fragment component is created lazily, and the first
 * attach fetches it as a SeriesInfoFragmentInjector and calls inject() once. A fragment-bound
 * context wrapper, built on attach, is what getContext() returns and what the layout inflater is
 * cloned with. Default ViewModels come from Hilt's fragment factory, which wraps the superclass
 * one. Both onAttach overloads share the injected flag.
 */
package com.jalvavia.mytv.ui.series.info;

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

public abstract class Hilt_SeriesInfoFragment extends BaseSeriesInfoFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only by generatedComponent() while it creates componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Created once from the base context and reused after that. The Activity overload checks this
     * wrapper's activity on re-attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when the FragmentGetContextFix flag is disabled. getContext() then keeps returning the
     * wrapper even without a base context.
     */
    public boolean contextAvailable;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        ViewComponentManager.FragmentContextWrapper wrapper =
                this.contextWrapper;
        // No wrapper means this is the first attach, which always passes. A wrapper from another
        // activity fails checkState.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach methods lead here, and the flag ensures injection runs only once per instance.
        if (!injected) {
            injected = true;
            SeriesInfoFragmentInjector injector =
                    (SeriesInfoFragmentInjector) generatedComponent();
            SeriesInfoFragment seriesInfoFragment = (SeriesInfoFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a fragment-bound wrapper makes inflated views resolve this fragment's
        // context.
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
        // Returns the component held by the manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the unwrapped base context.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        // No same-activity check here. The injected flag still limits injection to one run.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            SeriesInfoFragmentInjector injector =
                    (SeriesInfoFragmentInjector) generatedComponent();
            SeriesInfoFragment seriesInfoFragment = (SeriesInfoFragment) this;
            injector.inject();
        }
    }
}
