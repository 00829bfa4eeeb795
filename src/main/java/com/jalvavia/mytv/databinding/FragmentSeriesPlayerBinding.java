package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_series_player, which declares no variables and names no views. */
public class FragmentSeriesPlayerBinding extends PlainLayoutBinding {
    public FragmentSeriesPlayerBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
