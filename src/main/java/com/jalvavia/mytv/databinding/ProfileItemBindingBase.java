/*
 * Abstract binding for a profile row that hands the name and detail views to ProfileBinding and
 * also keeps them under its own field names.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvavia.tvmanager.data.Profile;

/** item_profile (implemented by ProfileItemBinding): a ProfileBinding whose texts are the name and detail. */
public abstract class ProfileItemBindingBase extends ProfileBinding {
    /**
     * Not final and not assigned in this class, so it stays null until something sets it.
     */
    public Profile mProfile;
    public final AppCompatTextView nameText;
    public final AppCompatTextView detailText;

    public ProfileItemBindingBase(Object bindingComponent, View root, AppCompatTextView nameText,
            AppCompatTextView detailText) {
        super(bindingComponent, root, nameText, detailText);
        this.nameText = nameText;
        this.detailText = detailText;
    }
}
