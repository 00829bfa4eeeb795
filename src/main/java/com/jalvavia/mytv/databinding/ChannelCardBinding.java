/*
 * Declares the three views of a channel card, an icon image and two texts, as final fields that
 * the constructor stores once; subclasses supply the binding work.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelCardBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public ChannelCardBinding(Object _bindingComponent, View _root, AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // Passing 0 reserves no observed-field slots, so the base class watches no observable
        // fields for this binding.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
