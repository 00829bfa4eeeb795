/*
 * Base binding for a movie playback control layout. It exposes the controller's views, which
 * include transport buttons, the time texts, a DefaultTimeBar seek bar and a recommendation list,
 * as final fields set once by a generated subclass. It also holds two bindable variables, the
 * current Movie and a PlayerController. Subclasses must implement setMovie and setPlayer so that
 * storing a new value also schedules a rebind.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.PlayerController;
import com.jalvavia.tvmanager.data.movie.Movie;

public abstract class MovieControllerBaseBinding extends ViewDataBinding {

    /**
     * Current movie variable; it is written through setMovie, and subclasses read it when they
     * rebind.
     */
    public Movie movie;
    /**
     * Player variable; it is written through setPlayer, and click handling can read it when a
     * button is pressed.
     */
    public PlayerController player;
    public final MaterialButton audiosButton;
    public final ConstraintLayout controllerLayout;
    public final AppCompatTextView currentTime;
    public final MaterialButton seekForwardButton;
    public final MaterialButton infoButton;
    public final AppCompatTextView infoText;
    public final ConstraintLayout rootLayout;
    public final MaterialButton nextButton;
    public final MaterialButton toggleButton;
    public final MaterialButton previousButton;
    public final RecyclerView recommendRecycler;
    public final MaterialButton seekBackButton;
    public final DefaultTimeBar seekBar;
    public final MaterialButton sizesButton;
    public final MaterialButton resetButton;
    public final MaterialButton subtitlesButton;
    public final AppCompatTextView totalTime;

    public MovieControllerBaseBinding(Object bindingComponent, View view,
            MaterialButton audiosButton, ConstraintLayout controllerLayout, AppCompatTextView currentTime,
            MaterialButton seekForwardButton, MaterialButton infoButton, AppCompatTextView infoText,
            ConstraintLayout rootLayout, MaterialButton nextButton, MaterialButton toggleButton,
            MaterialButton previousButton, RecyclerView recommendRecycler, MaterialButton seekBackButton,
            DefaultTimeBar seekBar, MaterialButton sizesButton, MaterialButton resetButton,
            MaterialButton subtitlesButton, AppCompatTextView totalTime) {
        // Zero local observable fields, because both variables are plain references set through
        // their setters rather than observed objects.
        super(bindingComponent, view, 0);
        this.audiosButton = audiosButton;
        this.controllerLayout = controllerLayout;
        this.currentTime = currentTime;
        this.seekForwardButton = seekForwardButton;
        this.infoButton = infoButton;
        this.infoText = infoText;
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.toggleButton = toggleButton;
        this.previousButton = previousButton;
        this.recommendRecycler = recommendRecycler;
        this.seekBackButton = seekBackButton;
        this.seekBar = seekBar;
        this.sizesButton = sizesButton;
        this.resetButton = resetButton;
        this.subtitlesButton = subtitlesButton;
        this.totalTime = totalTime;
    }

    /**
     * Implementations store the controller and flag it dirty so the binding rebinds.
     */
    public abstract void setPlayer(PlayerController player);

    /**
     * Implementations store the movie and flag it dirty so views that show it are refreshed on the
     * next pass.
     */
    public abstract void setMovie(Movie movie);

}
