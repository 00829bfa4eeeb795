/*
 * Hilt base for a binding-typed dialog fragment. On first attach it injects
 * SeriesAndroidPlayerFragment through SeriesAndroidPlayerInjector, and it hands out a Hilt context
 * wrapper in place of the plain host context. The component manager is built lazily under a lock
 * and the context wrapper is built lazily on attach. Both are then kept for the fragment's life.
 * The two onAttach overloads share the injected flag, so whichever runs first injects and the
 * other only makes sure the wrapper exists.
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

public abstract class Hilt_SeriesAndroidPlayerFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContextWrapper from the base context and returned by getContext from
     * then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
     * the base context has gone.
     */
    public boolean hiltContextValid;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SeriesAndroidPlayerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against a second injection when both attach overloads run for the same attach, or
        // when the fragment is attached again later.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SeriesAndroidPlayerInjector) generatedComponent()).inject((SeriesAndroidPlayerFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A retained fragment reattached to a different activity fails here, because the existing
        // wrapper still points at the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SeriesAndroidPlayerInjector) generatedComponent()).inject((SeriesAndroidPlayerFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater get the fragment's Hilt wrapper as their context
        // rather than the plain one.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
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
        // Returns null only when detached and hiltContextValid is false. Otherwise the wrapper is
        // returned, created first if needed.
        if (super.getContext() == null && !this.hiltContextValid) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
