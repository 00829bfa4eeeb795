package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_series_search, which declares no variables and names no views. */
public class FragmentSeriesSearchBinding extends PlainLayoutBinding {
    public FragmentSeriesSearchBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
