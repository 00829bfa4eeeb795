package com.jalvavia.mytv.ui.movie.player;

import android.media.MediaPlayer;
import android.media.TimedText;

import com.jalvavia.mytv.databinding.TitleBinding;

public final class SubtitleTextListener implements MediaPlayer.OnTimedTextListener {
    public final MovieAndroidPlayerFragment fragment;

    public SubtitleTextListener(MovieAndroidPlayerFragment movieAndroidPlayerFragment) {
        this.fragment = movieAndroidPlayerFragment;
    }

    @Override
    public final void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        // The binding is read when each cue arrives, not at construction.
        MovieAndroidPlayerFragment movieAndroidPlayerFragment = this.fragment;
        // A null timed text (no text to display) clears the view, and non-null text updates it. A
        // cue with null text leaves the last shown text in place.
        if (timedText == null || timedText.getText() != null) {
            ((TitleBinding) movieAndroidPlayerFragment.binding).setText(timedText != null ? timedText.getText() : null);
        }
    }
}
