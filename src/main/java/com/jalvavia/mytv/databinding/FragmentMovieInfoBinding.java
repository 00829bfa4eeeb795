/*
 * Binds the movie info layout to a Movie. setMovie or setVariable stores it, announces the change
 * and schedules a pass. executeBindings then copies the title, director, country, rating with
 * duration, and artwork into the views. The play and favourite buttons, loading spinner and
 * hide-on-resume text are only looked up and exposed, not bound here.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import bindings.ViewBindings;
import com.formula.homatic.general.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jalvavia.tvmanager.data.movie.Movie;

/** Binding of layout fragment_movie_info: shows the bound movie and its play and favourite actions. */
public class FragmentMovieInfoBinding extends MappedLayoutBinding {
    private static final SparseIntArray VIEW_IDS = ids(R.id.poster_view, R.id.title_view, R.id.director_view, R.id.country_view, R.id.hide_on_resume_view, R.id.play_button, R.id.favorite_button, R.id.loading_view, R.id.details_view);
    public final AppCompatImageView posterView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView directorView;
    public final AppCompatTextView countryView;
    public final TextView hideOnResumeView;
    public final Button playButton;
    public final Button favoriteButton;
    public final SpinKitView loadingView;
    /** Rating and duration from the portal's details. */
    public final AppCompatTextView detailsView;

    public FragmentMovieInfoBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private FragmentMovieInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        posterView = (AppCompatImageView) bindings[1];
        titleView = (AppCompatTextView) bindings[2];
        directorView = (AppCompatTextView) bindings[3];
        countryView = (AppCompatTextView) bindings[4];
        hideOnResumeView = (TextView) bindings[5];
        playButton = (Button) bindings[6];
        favoriteButton = (Button) bindings[7];
        loadingView = (SpinKitView) bindings[8];
        detailsView = (AppCompatTextView) bindings[9];
        invalidateAll();
    }

    /**
     * Null until set. A null movie clears every bound text and passes null to loadPoster.
     */
    private Movie mMovie;

    public Movie getMovie() {
        return mMovie;
    }

    public void setMovie(Movie movie) {
        mMovie = movie;
        notifyPropertyChanged(24); // BR.movie
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the movie variable id 24 is accepted. Any other id returns false, so the caller
        // knows it was not handled.
        if (variableId != 24) return false;
        setMovie((Movie) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        // Runs the base pass first, then reads mMovie once into a local so that every view uses
        // the same movie.
        super.executeBindings();
        Movie movie = mMovie;
        titleView.setText(movie == null ? null : movie.title);
        directorView.setText(movie == null ? null : movie.director);
        countryView.setText(movie == null ? null : movie.country);
        // The rating decides whether the line shows at all. Rating 7.5 with duration 01:45:00
        // gives "Rating 7.5   01:45:00". With a null duration it gives "Rating 7.5   " with the
        // spaces kept. A null rating hides the duration too.
        detailsView.setText(movie == null || movie.rating == null ? null : "Rating " + movie.rating + "   " + (movie.duration == null ? "" : movie.duration));
        // A non-empty banner wins over the poster. An empty or null banner falls back to the
        // poster, which may itself be null.
        ViewBindings.loadPoster(posterView, movie == null ? null : (movie.banner != null && !movie.banner.isEmpty() ? movie.banner : movie.poster));
    }
}
