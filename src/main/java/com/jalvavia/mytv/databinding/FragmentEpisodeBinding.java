package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_episode, which declares no variables and names no views. */
public class FragmentEpisodeBinding extends PlainLayoutBinding {
    public FragmentEpisodeBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
