/*
 * Keeps a title view and a thumbnail view in step with an EpisodeInfo through a dirty-flag mask.
 * setItem and invalidateAll mark work under the binding's own lock and call requestRebind;
 * executeBindings later takes and clears the mask in one locked step and, if bit 0x2 or 0x4 was
 * set, passes the item's title and image to the text and thumbnail adapters.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.BindingAdapters;
import bindings.ViewBindings;
import episodes.EpisodeInfo;

/**
 * Binds an EpisodeInfo to a title and a thumbnail. Bit 0x2 marks a new item, and bit 0x4, set by
 * invalidateAll(), forces the first full pass.
 */
public class ItemBinding extends ItemBindingBase {
  /**
   * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
   * with 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
    // Three slots by layout position: 0 is the root layout, 1 the image and 2 the title, matching
    // the casts in the constructor below.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent,
      final Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.imageView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing together means a setItem arriving during the pass sets a fresh bit
      // and causes another pass instead of being lost.
      mDirtyFlags = 0L;
    }
    final EpisodeInfo item = this.item;
    String titleViewItemEpisodeTitle = null;
    String itemEpisodeImage = null;
    if (((dirtyFlags & 0x6L) != 0L) && (item != null)) {

      titleViewItemEpisodeTitle = item.title;
      itemEpisodeImage = item.image;
    }
    // This also runs when item is null, so both views get null; e.g. right after construction the
    // flags are 0x4, 0x4 & 0x6 = 4, no item is set, and title and thumbnail are cleared.
    if ((dirtyFlags & 0x6L) != 0L) {
      BindingAdapters.setText(this.titleView, titleViewItemEpisodeTitle);
      ViewBindings.loadThumbnail(this.imageView, itemEpisodeImage);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void setItem(final EpisodeInfo Item) {
    this.item = Item;
    synchronized(this) {
      // Sets bit 0x2 so the next executeBindings() pass rereads title and image from the new item.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }
}
