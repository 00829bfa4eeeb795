/*
 * Declares the title and image views of an episode item and leaves setItem to a subclass. It
 * observes no fields, passing 0 slots to ViewDataBinding.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import episodes.EpisodeInfo;

/** Views of item_horizontal_episode (implemented by ItemBinding). */
public abstract class ItemBindingBase extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public EpisodeInfo item;
    public final AppCompatTextView titleView;
    public final ShapeableImageView imageView;

    public ItemBindingBase(Object bindingComponent, View root, AppCompatTextView titleView,
            ShapeableImageView imageView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.imageView = imageView;
    }

    public abstract void setItem(EpisodeInfo item);
}
