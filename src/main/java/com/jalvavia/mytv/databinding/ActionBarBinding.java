/*
 * Abstract binding that holds the controller's views plus two variables, movie and player, which
 * subclasses assign in setMovie and setPlayer. Most views arrive through the constructor.
 * navigationButton, audioTrackButton and settingsButton are instead looked up by id under root, so
 * each is null when the inflated layout lacks that id. subtitleTrackButton and episodeList are the
 * same objects as subtitlesButton and recommendRecycler, so anything done through one name shows
 * through the other.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.formula.homatic.general.R;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.MediaPlaybackController;
import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * Views of the Android media player controller (player_android_controller, implemented by
 * MovieControllerFullBinding). The navigation, settings and audio track buttons are views of their
 * own; the subtitle track button and the episode list go by a second name where the series player
 * reaches them.
 */
public abstract class ActionBarBinding extends ViewDataBinding {
    /**
     * These stay null until a subclass setter assigns them.
     */
    public Movie movie;
    public MediaPlaybackController player;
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
    public final AppCompatSeekBar seekBar;
    public final MaterialButton sizesButton;
    public final MaterialButton resetButton;
    public final MaterialButton subtitlesButton;
    public final AppCompatTextView totalTime;
    public final MaterialButton navigationButton;
    public final MaterialButton settingsButton;
    public final MaterialButton audioTrackButton;
    public final MaterialButton subtitleTrackButton;
    public final RecyclerView episodeList;

    public ActionBarBinding(Object bindingComponent, View root,
            MaterialButton audiosButton, ConstraintLayout controllerLayout, AppCompatTextView currentTime,
            MaterialButton seekForwardButton, MaterialButton infoButton, AppCompatTextView infoText,
            ConstraintLayout rootLayout, MaterialButton nextButton, MaterialButton toggleButton,
            MaterialButton previousButton, RecyclerView recommendRecycler, MaterialButton seekBackButton,
            AppCompatSeekBar seekBar, MaterialButton sizesButton, MaterialButton resetButton,
            MaterialButton subtitlesButton, AppCompatTextView totalTime) {
        // A local field count of zero means no observable fields are tracked, so no view here
        // refreshes itself from observed data.
        super(bindingComponent, root, 0);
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
        // These are found by id rather than passed in, so callers should check them for null
        // before use.
        this.navigationButton = root.findViewById(R.id.navigation_button);
        this.audioTrackButton = root.findViewById(R.id.audio_track_button);
        this.settingsButton = root.findViewById(R.id.settings_button);
        // Both lines set aliases, not new views: the series player reaches the same button and
        // list under these names.
        this.subtitleTrackButton = subtitlesButton;
        this.episodeList = recommendRecycler;
    }

    /**
     * The subclass stores the movie and schedules the views that show it to rebind.
     */
    public abstract void setMovie(Movie movie);

    public abstract void setPlayer(MediaPlaybackController player);
}
