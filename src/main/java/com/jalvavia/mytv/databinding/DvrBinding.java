/*
 * Abstract binding of the EPG row's three text views, handed in by a subclass. The class declares
 * no variables, so callers write the title, the details and the status text directly.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Views of item_epg (implemented by DvrBindingImpl). */
public abstract class DvrBinding extends ViewDataBinding {
    public final AppCompatTextView detailsText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView titleText;

    public DvrBinding(Object bindingComponent, View root, AppCompatTextView detailsText,
            AppCompatTextView statusText, AppCompatTextView titleText) {
        // A local field count of zero: nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.detailsText = detailsText;
        this.statusText = statusText;
        this.titleText = titleText;
    }
}
