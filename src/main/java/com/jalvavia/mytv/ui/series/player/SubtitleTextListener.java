package com.jalvavia.mytv.ui.series.player;

import android.media.MediaPlayer;
import android.media.TimedText;

import com.jalvavia.mytv.databinding.SeriesPlayerLayoutBinding;

/**
 * Shows MediaPlayer timed text as the subtitle text in the layout binding.
 */
public final class SubtitleTextListener implements MediaPlayer.OnTimedTextListener {
    public final SeriesAndroidPlayerFragment fragment;

    public SubtitleTextListener(SeriesAndroidPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        SeriesAndroidPlayerFragment fragment = this.fragment;
        // A null timedText (no text to display) clears the subtitle. Null text leaves the current
        // subtitle unchanged. Only non-null text replaces it.
        if (timedText == null || timedText.getText() != null) {
            ((SeriesPlayerLayoutBinding) fragment.binding).setSubtitleText(timedText != null ? timedText.getText() : null);
        }
    }
}
