/*
 * Gives header bindings a button field, looked up by id under the root after the plain setup; it
 * is null when the layout has no such view.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the list header (layout_series_header, implemented by LayoutSeriesHeaderBinding). */
public abstract class HeaderBinding extends PlainLayoutBinding {
    public final View button;

    protected HeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        button = root.findViewById(com.formula.homatic.general.R.id.button);
    }
}
