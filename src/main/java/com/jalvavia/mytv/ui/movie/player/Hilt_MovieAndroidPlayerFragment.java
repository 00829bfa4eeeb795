/*
 * Wires Hilt dependency injection into the movie player dialog fragment. On attach, the fragment
 * builds a context wrapper, then gets its component from a lazily created FragmentComponentManager
 * and injects itself into it once. getContext and onGetLayoutInflater then hand out that wrapper
 * instead of the host context, so lookups and inflated views made through the fragment reach its
 * component. The ViewModel factory is wrapped in the same way.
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

public abstract class Hilt_MovieAndroidPlayerFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContextWrapper and returned by getContext from then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from the library flag when the wrapper is made; when true, getContext keeps returning
     * the wrapper after the fragment loses its host context.
     */
    public boolean contextWrapperAllowed;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Throws if a repeat attach comes from a different activity than the one the existing
        // wrapper was built on, because the wrapper and the injected objects stay tied to that
        // first activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting; the flag keeps injection to a single run even though both
            // onAttach overloads inject and both can run during one attach.
            injected = true;
            ((MovieAndroidPlayerFragment_GeneratedInjector) generatedComponent()).injectMovieAndroidPlayerFragment((MovieAndroidPlayerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapper built around the inflater, so views inflated for this fragment
        // can resolve the fragment's component.
        return inflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from each building one.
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
            // Evaluated only when the wrapper is first made, so the flag stays fixed for the
            // fragment's lifetime.
            contextWrapperAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    public Hilt_MovieAndroidPlayerFragment(int i2) {
        super(i2);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MovieAndroidPlayerFragment_GeneratedInjector) generatedComponent()).injectMovieAndroidPlayerFragment((MovieAndroidPlayerFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels asked for by this fragment can be built through
        // injection.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // super.getContext() is null once the fragment is detached; null is then returned unless
        // the flag allows the kept wrapper to be returned.
        if (super.getContext() == null && !contextWrapperAllowed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
