package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_movie_vlc_player, which declares no variables and names no views. */
public class FragmentMovieVlcPlayerBinding extends PlainLayoutBinding {
    public FragmentMovieVlcPlayerBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
