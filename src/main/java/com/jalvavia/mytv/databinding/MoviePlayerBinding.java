package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Movie player screen (fragment_movie_player, implemented by FragmentMoviePlayerBinding). */
public abstract class MoviePlayerBinding extends ViewDataBinding {
    public final MovieDetailBindingBase movieInfo;
    public final PlayerControllerBindingBase controller;

    public MoviePlayerBinding(Object bindingComponent, View root, MovieDetailBindingBase movieInfo,
            PlayerControllerBindingBase controller) {
        // Slot 0 observes the included movie info binding.
        super(bindingComponent, root, 1);
        this.movieInfo = movieInfo;
        this.controller = controller;
    }
}
