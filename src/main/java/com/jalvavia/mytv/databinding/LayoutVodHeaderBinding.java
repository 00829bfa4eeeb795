/*
 * IncludedHeaderBinding adds nothing, so this binding behaves as a PlainLayoutBinding of its root.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_vod_header. */
public class LayoutVodHeaderBinding extends IncludedHeaderBinding {
    public LayoutVodHeaderBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
