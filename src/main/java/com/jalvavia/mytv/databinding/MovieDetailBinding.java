/*
 * Fills a movie detail screen from one Movie: title, director, country and address text plus a
 * poster and a backdrop image. setMovie and invalidateAll set bits in a shared mask under the
 * object's lock and request a rebind; executeBindings swaps the mask to zero and, when bit 0x1 or
 * 0x2 is set, copies five Movie fields and writes all six views at once, passing null to each of
 * them if no movie is set.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.jalvavia.tvmanager.data.movie.Movie;

import adapters.BindingAdapters;
import bindings.ViewBindings;

/**
 * Binds one Movie to six views. Bit 0x1 marks a new movie, and bit 0x2, set by invalidateAll(), forces the
 * first full pass.
 */
public class MovieDetailBinding extends MovieDetailBindingBase {
  /**
   * Id-to-slot table for views found by id: the imdb image at slot 7 and six guidelines at slots 8
   * to 13.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.imdb, 7);
    sViewsWithIds.put(R.id.guideline11, 8);
    sViewsWithIds.put(R.id.guideline12, 9);
    sViewsWithIds.put(R.id.guideline14, 10);
    sViewsWithIds.put(R.id.guideline15, 11);
    sViewsWithIds.put(R.id.guideline16, 12);
    sViewsWithIds.put(R.id.guideline17, 13);
  }

  public MovieDetailBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
    // Fourteen slots: 0 is the root, 1 to 6 the bound views, 7 to 13 the views listed in
    // sViewsWithIds.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private MovieDetailBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent,
      final Object[] bindings) {
    // Argument order must match the base constructor; slots 1 to 6 are the views written in executeBindings().
    super(bindingComponent, root, (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[1],
        (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3],
        (AppCompatImageView) bindings[2]);
    final Guideline guideline11 = (Guideline) bindings[8];
    final Guideline guideline12 = (Guideline) bindings[9];
    final Guideline guideline14 = (Guideline) bindings[10];
    final Guideline guideline15 = (Guideline) bindings[11];
    final Guideline guideline16 = (Guideline) bindings[12];
    final Guideline guideline17 = (Guideline) bindings[13];
    final AppCompatImageView imdb = (AppCompatImageView) bindings[7];
    this.addressView.setTag(null);
    this.posterView.setTag(null);
    this.directorView.setTag(null);
    this.countryView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.backdropView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing in one locked block means a setMovie during this pass adds a new bit
      // and schedules another pass rather than being dropped.
      mDirtyFlags = 0L;
    }
    final Movie m = this.movie;
    String movieTitle = null;
    String moviePoster = null;
    String movieLabelDirector = null;
    String movieCountry = null;
    String movieAddress = null;
    // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the pass runs; with no
    // movie yet every string stays null.
    if (((dirtyFlags & 0x3L) != 0L) && (m != null)) {

      movieTitle = m.title;
      moviePoster = m.poster;
      movieLabelDirector = m.director;
      movieCountry = m.country;
      movieAddress = m.address;
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      BindingAdapters.setText(this.addressView, movieAddress);
      ViewBindings.loadPoster(this.posterView, moviePoster);
      BindingAdapters.setText(this.directorView, movieLabelDirector);
      BindingAdapters.setText(this.countryView, movieCountry);
      BindingAdapters.setText(this.titleView, movieTitle);
      // The backdrop is loaded from the poster string as well.
      ViewBindings.loadBackdrop(this.backdropView, moviePoster);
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
    // Reports the property change to observers before the rebind is scheduled.
    notifyPropertyChanged(24);
    requestRebind();
  }
}
