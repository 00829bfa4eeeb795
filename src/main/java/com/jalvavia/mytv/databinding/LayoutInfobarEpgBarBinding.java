/*
 * Maps only slot 0, the root; child views of this layout are not held as fields.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_infobar_epg_bar. */
public class LayoutInfobarEpgBarBinding extends PlainLayoutBinding {
    public LayoutInfobarEpgBarBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
