/*
 * Inherits HeaderBinding's lookup, so button is this layout's view with id button, or null if
 * absent.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_series_header. */
public class LayoutSeriesHeaderBinding extends HeaderBinding {
    public LayoutSeriesHeaderBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
