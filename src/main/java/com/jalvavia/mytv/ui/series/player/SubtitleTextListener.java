package com.jalvavia.mytv.ui.series.player;

import android.media.MediaPlayer;
import android.media.TimedText;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.mytv.databinding.SeriesPlayerLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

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
            ViewDataBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((SeriesPlayerLayoutBinding) binding).setSubtitleText(timedText != null ? timedText.getText() : null);
        }
    }
}
