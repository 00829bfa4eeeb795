/*
 * No fields of its own; its pending state is the plain base's single dirty bit.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_short_epg. */
public class LayoutShortEpgBinding extends PlainLayoutBinding {
    public LayoutShortEpgBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
