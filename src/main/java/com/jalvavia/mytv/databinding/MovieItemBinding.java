/*
 * Shows a Movie as a title and a poster thumbnail. setMovie or invalidateAll set a bit under the
 * object's lock and request a rebind; executeBindings takes and clears the mask together and, when
 * bit 0x1 or 0x2 is set, sends the title to the text adapter and the poster to the thumbnail
 * loader.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.movie.Movie;

import adapters.BindingAdapters;
import bindings.ViewBindings;

/**
 * Binds a Movie to a title and a poster. Bit 0x1 marks a new movie, and bit 0x2, set by invalidateAll(),
 * forces the first full pass.
 */
public class MovieItemBinding extends MovieItemBindingBase {
  /**
   * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public MovieItemBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
    // Three slots by layout position: 0 root, 1 poster image, 2 title; no views are found by id.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private MovieItemBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent,
      final Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.posterView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing here, inside the lock, lets a setMovie during the pass add a bit that forces one
      // more pass.
      mDirtyFlags = 0L;
    }
    final Movie movie = this.movie;
    String name = null;
    String itemPoster = null;
    if (((dirtyFlags & 0x3L) != 0L) && (movie != null)) {

      name = movie.title;
      itemPoster = movie.poster;
    }
    // Runs even with a null movie, giving both adapters null; e.g. after setMovie(null) the flags
    // are 0x1, 0x1 & 0x3 = 1, so both views are cleared.
    if ((dirtyFlags & 0x3L) != 0L) {
      BindingAdapters.setText(this.titleView, name);
      ViewBindings.loadThumbnail(this.posterView, itemPoster);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void setMovie(final Movie Movie) {
    this.movie = Movie;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }
}
