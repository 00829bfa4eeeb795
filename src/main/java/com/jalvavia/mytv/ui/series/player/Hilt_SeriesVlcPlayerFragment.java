/*
 * Hilt base for a binding-typed dialog fragment used by the VLC series player. On first attach it
 * casts its generated component to SeriesVlcPlayerInjector and calls that injector's inject, which
 * takes no argument. It also puts a Hilt context wrapper behind getContext and the layout
 * inflater, and a Hilt factory behind default view models. The lazily made component manager and
 * context wrapper are built once and kept.
 */
package com.jalvavia.mytv.ui.series.player;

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

public abstract class Hilt_SeriesVlcPlayerFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hiltContextValid;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads and never reset, so the injector runs at most once per
     * instance.
     */
    public boolean injected = false;

    /**
     * Passes the layout id straight through to BaseDialogFragment.
     */
    public Hilt_SeriesVlcPlayerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SeriesVlcPlayerInjector injector = (SeriesVlcPlayerInjector) generatedComponent();
        // This cast throws ClassCastException unless the instance is a SeriesVlcPlayerFragment.
        SeriesVlcPlayerFragment fragment = (SeriesVlcPlayerFragment) this;
        injector.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment is attached to a different activity than the one its existing
        // wrapper was built from.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SeriesVlcPlayerInjector injector = (SeriesVlcPlayerInjector) generatedComponent();
        SeriesVlcPlayerFragment fragment = (SeriesVlcPlayerFragment) this;
        injector.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt wrapper as their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built from the base context at the first attach; later calls keep the same wrapper.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt the default factory to wrap, so injected view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field keeps creation to one manager even with
        // concurrent callers.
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
        // After detach this returns null unless the fix flag is disabled, in which case the
        // earlier wrapper is returned.
        if (super.getContext() == null && !this.hiltContextValid) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
