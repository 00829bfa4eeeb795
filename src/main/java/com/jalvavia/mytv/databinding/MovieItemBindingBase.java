/*
 * Keeps the title and poster views of a suggested-movie item, plus a mutable movie field. setMovie
 * is left abstract for the subclass, and the base observes no fields.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.movie.Movie;

/** Views of item_suggested_movie (implemented by MovieItemBinding). */
public abstract class MovieItemBindingBase extends ViewDataBinding {
    /**
     * Never set by this constructor; it stays null until assigned.
     */
    public Movie movie;
    public final AppCompatTextView titleView;
    public final ShapeableImageView posterView;

    public MovieItemBindingBase(Object bindingComponent, View root, AppCompatTextView titleView,
            ShapeableImageView posterView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.posterView = posterView;
    }

    public abstract void setMovie(Movie movie);
}
