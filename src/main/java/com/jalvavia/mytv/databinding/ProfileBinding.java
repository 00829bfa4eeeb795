/*
 * Holds a Profile variable and the title and subtitle views that show it. Subclasses implement
 * setProfile to store a new profile and refresh these views.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Profile;

public abstract class ProfileBinding extends ViewDataBinding {

    public Profile profile;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public ProfileBinding(Object bindingComponent, View view,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setProfile(Profile profile);

}
