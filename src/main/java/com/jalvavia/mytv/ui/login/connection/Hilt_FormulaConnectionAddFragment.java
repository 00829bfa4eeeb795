/*
 * Hilt base for FormulaConnectionAddFragment. It wraps the fragment's context and layout inflater
 * in Hilt's fragment context wrapper, creates the fragment component lazily, and runs the
 * generated injector during onAttach. getContext and both onAttach overloads go through
 * initContextWrapper, so the wrapper is built at most once per instance and then reused. The
 * default view model factory is Hilt's fragment factory layered over the one from
 * BaseDialogFragment.
 */
package com.jalvavia.mytv.ui.login.connection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FormulaConnectionAddFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public boolean contextMarked;

  @Override
  public final Context getContext() {
    // When the base context is gone, for example after detach, this returns null unless
    // contextMarked is set; in that case the wrapper built earlier is still returned.
    if (super.getContext() == null && !contextMarked) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper, and contextMarked is captured at the same moment
    // from the base context.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextMarked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A retained fragment attached again to a different activity would still hold a wrapper for
    // the old one; checkState throws IllegalStateException in that case.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    // The flag limits injection to one run even when both onAttach overloads are called during the
    // same attach.
    if (!injected) {
      injected = true;
      FormulaConnectionAddFragment_GeneratedInjector injector = ((FormulaConnectionAddFragment_GeneratedInjector) generatedComponent());
      FormulaConnectionAddFragment fragment = (FormulaConnectionAddFragment) this;
      injector.injectFormulaConnectionAddFragment();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      FormulaConnectionAddFragment_GeneratedInjector injector = ((FormulaConnectionAddFragment_GeneratedInjector) generatedComponent());
      FormulaConnectionAddFragment fragment = (FormulaConnectionAddFragment) this;
      injector.injectFormulaConnectionAddFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapped context lets views inflated through this inflater reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and the lock make sure only one
    // FragmentComponentManager is created, even under concurrent calls.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The layout id is passed unchanged to BaseDialogFragment.
   */
  public Hilt_FormulaConnectionAddFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
