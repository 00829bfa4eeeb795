/*
 * Keeps six movie detail views as final fields passed in by a subclass that maps them, plus a
 * mutable movie field. setMovie is left abstract for the subclass. The base observes no fields,
 * passing 0 slots to ViewDataBinding.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.movie.Movie;

/** Views of layout_player_movie_info (implemented by MovieDetailBinding). */
public abstract class MovieDetailBindingBase extends ViewDataBinding {
    /**
     * Not final and not set here; it stays null until assigned.
     */
    public Movie movie;
    public final AppCompatTextView addressView;
    public final AppCompatImageView backdropView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView directorView;
    public final AppCompatTextView countryView;
    public final AppCompatImageView posterView;

    public MovieDetailBindingBase(Object bindingComponent, View root, AppCompatTextView addressView,
            AppCompatImageView backdropView, AppCompatTextView titleView, AppCompatTextView directorView,
            AppCompatTextView countryView, AppCompatImageView posterView) {
        // The views are stored in parameter order, and several share a type, so swapped arguments
        // still compile but land in the wrong fields.
        super(bindingComponent, root, 0);
        this.addressView = addressView;
        this.backdropView = backdropView;
        this.titleView = titleView;
        this.directorView = directorView;
        this.countryView = countryView;
        this.posterView = posterView;
    }

    public abstract void setMovie(Movie movie);
}
