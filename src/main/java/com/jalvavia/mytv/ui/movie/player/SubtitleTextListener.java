package com.jalvavia.mytv.ui.movie.player;

import android.media.MediaPlayer;
import android.media.TimedText;

import androidx.databinding.ViewDataBinding;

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
        // Only non-null text updates the view. A cue with null text leaves the last shown text in
        // place.
        if (timedText.getText() != null) {
            ViewDataBinding binding = movieAndroidPlayerFragment.binding;
            pg.f_2.c(binding);
            ((TitleBinding) binding).setText(timedText.getText());
        }
    }
}
