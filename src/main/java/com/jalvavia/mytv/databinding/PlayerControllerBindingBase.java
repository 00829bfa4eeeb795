/*
 * Passes seventeen controller views to MovieControllerBaseBinding in the order received. It then
 * keeps four of those buttons under second names and adds mutable fields for a movie and a player
 * controller. The alias fields hold the very same button objects given to the base, so listeners
 * or state set through either name affect one view.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.PlayerController;
import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * player_controller (implemented by PlayerControllerBinding): the movie controller views, with the
 * transport buttons under the names this controller gives them.
 */
public abstract class PlayerControllerBindingBase extends MovieControllerBaseBinding {
    /**
     * Public and mutable, not set by the constructor, so both stay null until assigned.
     */
    public Movie mMovie;
    public PlayerController mPlayer;
    public final MaterialButton forwardButton;
    public final MaterialButton rewindButton;
    public final MaterialButton stopButton;
    public final MaterialButton playPauseButton;

    public PlayerControllerBindingBase(Object bindingComponent, View root,
            MaterialButton audiosButton, ConstraintLayout controllerLayout, AppCompatTextView currentTime,
            MaterialButton seekForwardButton, MaterialButton infoButton, AppCompatTextView infoText,
            ConstraintLayout rootLayout, MaterialButton nextButton, MaterialButton toggleButton,
            MaterialButton previousButton, RecyclerView recommendRecycler, MaterialButton seekBackButton,
            DefaultTimeBar seekBar, MaterialButton sizesButton, MaterialButton resetButton,
            MaterialButton subtitlesButton, AppCompatTextView totalTime) {
        super(bindingComponent, root, audiosButton, controllerLayout, currentTime, seekForwardButton,
                infoButton, infoText, rootLayout, nextButton, toggleButton, previousButton, recommendRecycler,
                seekBackButton, seekBar, sizesButton, resetButton, subtitlesButton, totalTime);
        // The aliases follow parameter positions among the seventeen views: forwardButton is the
        // 4th (seekForwardButton), rewindButton the 12th (seekBackButton), stopButton the 9th
        // (toggleButton) and playPauseButton the 15th (resetButton). Reordering the parameters
        // changes which buttons these names reach.
        this.forwardButton = seekForwardButton;
        this.rewindButton = seekBackButton;
        this.stopButton = toggleButton;
        this.playPauseButton = resetButton;
    }
}
