/*
 * Holds the eight views of the info bar's button row, handed in by a subclass and kept as final
 * fields. The class declares no bound variables, so callers set the views' state directly.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/** Views of layout_infobar_buttons (implemented by CategoryButtonsBinding). */
public abstract class CategoryButtonsBindingBase extends ViewDataBinding {
    public final MaterialButton addCategory;
    public final AppCompatTextView buttonText;
    public final MaterialButton channelsButton;
    public final MaterialButton epgButton;
    public final MaterialButton favorite;
    public final ConstraintLayout rootLayout;
    public final MaterialButton lock;
    public final MaterialButton unlock;

    public CategoryButtonsBindingBase(Object bindingComponent, View root, MaterialButton addCategory,
            AppCompatTextView buttonText, MaterialButton channelsButton, MaterialButton epgButton,
            MaterialButton favorite, ConstraintLayout rootLayout, MaterialButton lock, MaterialButton unlock) {
        // A local field count of zero means nothing observable is tracked, so no view here
        // refreshes itself from observed data.
        super(bindingComponent, root, 0);
        this.addCategory = addCategory;
        this.buttonText = buttonText;
        this.channelsButton = channelsButton;
        this.epgButton = epgButton;
        this.favorite = favorite;
        this.rootLayout = rootLayout;
        this.lock = lock;
        this.unlock = unlock;
    }
}
