/*
 * Binds a loading layout that has no data variables: it only finds the spinner by id and tags the
 * root with this binding. Its dirty mask just records whether a pass is owed, set to 1 by
 * invalidateAll and cleared by executeBindings.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class LoadingBinding extends ViewBindingBase {
  /**
   * Maps view ids to binding slots for views found by id rather than by layout tag; the spinner
   * goes to slot 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 so every bit is set until invalidateAll() runs in the constructor.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.spin, 1);
  }

  public LoadingBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
    // Two slots: 0 for the root ConstraintLayout and 1 for the spinner.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LoadingBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent,
      final Object[] bindings) {
    super(bindingComponent, root);
    final SpinKitView spin = (SpinKitView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no bound values, so executeBindings() only clears the pending flag.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // A value of 1 keeps hasPendingBindings returning true until executeBindings next runs.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}
