/*
 * Abstract binding for the series info screen that holds eight buttons, four alias fields that
 * point at four of them, and a series variable a subclass fills through setSeries.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.series.Series;

/**
 * Series info screen (fragment_series_info, implemented by FragmentSeriesInfoBinding). Some buttons
 * go by a second name: btnAddRemoveFav, btnSeason, playText and resumeView.
 */
public abstract class SeriesInfoBinding extends ViewDataBinding {
    /**
     * Not final and not assigned in this class, so it is null until a subclass or caller stores a
     * series.
     */
    public Series series;
    public final MaterialButton backButton;
    public final MaterialButton btnEpisode;
    public final MaterialButton btnPlayerType;
    public final MaterialButton favouriteButton;
    public final MaterialButton playButton;
    public final MaterialButton resumeButton;
    public final MaterialButton seasonsButton;
    public final MaterialButton trailerButton;
    public final MaterialButton btnAddRemoveFav;
    public final MaterialButton btnSeason;
    public final MaterialButton playText;
    public final MaterialButton resumeView;

    public SeriesInfoBinding(Object bindingComponent, View root, MaterialButton backButton,
            MaterialButton btnEpisode, MaterialButton btnPlayerType, MaterialButton favouriteButton,
            MaterialButton playButton, MaterialButton resumeButton, MaterialButton seasonsButton,
            MaterialButton trailerButton) {
        // Zero observed-field slots; the series variable is not tracked by the base class.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.btnEpisode = btnEpisode;
        this.btnPlayerType = btnPlayerType;
        this.favouriteButton = favouriteButton;
        this.playButton = playButton;
        this.resumeButton = resumeButton;
        this.seasonsButton = seasonsButton;
        this.trailerButton = trailerButton;
        // The four aliases pair up as favouriteButton to btnAddRemoveFav, seasonsButton to
        // btnSeason, playButton to playText and resumeButton to resumeView, and each pair is one
        // view.
        this.btnAddRemoveFav = favouriteButton;
        this.btnSeason = seasonsButton;
        this.playText = playButton;
        this.resumeView = resumeButton;
    }

    /**
     * Abstract, so the implementing binding decides how the series reaches the buttons.
     */
    public abstract void setSeries(Series series);
}
