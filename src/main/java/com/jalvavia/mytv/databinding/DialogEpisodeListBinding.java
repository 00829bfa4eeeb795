package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout dialog_episode_list, which declares no variables and names no views. */
public class DialogEpisodeListBinding extends PlainLayoutBinding {
    public DialogEpisodeListBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
