package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of an included header (layout_vod_header, implemented by LayoutVodHeaderBinding). */
public abstract class IncludedHeaderBinding extends PlainLayoutBinding {
    protected IncludedHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
