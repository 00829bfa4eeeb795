package com.jalvavia.mytv.ui.movie.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import kf.b_2;

import n6.u4_2;

/**
 * Base for the search dialog fragment. It owns the component manager and the wrapped context
 * returned by m(), and both are created at most once per instance.
 */
public abstract class Hilt_MovieSearchFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements b_2 {
    /**
     * volatile, so the double-checked creation in b() hands other threads a fully built manager.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAvailable;
    public boolean injected = false;

    public Hilt_MovieSearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper =
                this.contextWrapper;
        // A wrapper left from an earlier attach must unwrap to this same activity. A fragment
        // re-attached to a different activity fails this check.
        if (viewComponentManager$FragmentContextWrapper != null && f_2
                .c(viewComponentManager$FragmentContextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        u4_2.c(attachedToSameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        initContextWrapper();
        // Both B and C reach this block, and the flag makes injection run only once per instance.
        if (!injected) {
            injected = true;
            MovieSearchFragmentInjector injector =
                    (MovieSearchFragmentInjector) b();
            // This cast requires every concrete subclass to be MovieSearchFragment. Any other
            // subclass gets a ClassCastException here.
            MovieSearchFragment movieSearchFragment = (MovieSearchFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper around the inflater, not the bare inflater context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this));
    }

    @Override
    public final Object b() {
        // Double-checked so the component manager is only created once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextAvailable is set only here, while the wrapper is first built, and it is not
            // updated later.
            contextAvailable = ff.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no parent context and none was recorded when the wrapper
        // was built. Otherwise it always returns the wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            MovieSearchFragmentInjector injector =
                    (MovieSearchFragmentInjector) b();
            MovieSearchFragment movieSearchFragment = (MovieSearchFragment) this;
            injector.inject();
        }
    }

}
