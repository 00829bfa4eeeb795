/*
 * Holds the container, icon, title and subtitle views of a lock screen layout, handed in by a
 * generated subclass; it passes zero observed fields to the base binding.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DvrLockBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;
    public final AppCompatImageView icon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public DvrLockBindingBase(Object bindingComponent, View view,
            ConstraintLayout container, AppCompatImageView icon, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
