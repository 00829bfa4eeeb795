/*
 * Runs when the Android MediaPlayer of the series fragment finishes preparing. It starts playback
 * and hides the loading view. It then records each track with its position, splits the tracks into
 * audio and subtitle lists, and wires the audio and subtitle track buttons.
 */
package com.jalvavia.mytv.ui.series.player;

import android.media.MediaPlayer;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.extension.ViewExtensionKt;
import com.jalvavia.mytv.databinding.SeriesPlayerLayoutBinding;

import ui.click.ActionClickListener;
import ui.click.NavigationClickListener;
import playback.SeekHandler;
import trackinfo.TrackInfoItem;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SeriesAndroidPlayerFragment fragment;

    public PlayerPreparedListener(SeriesAndroidPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SeriesAndroidPlayerFragment fragment = this.fragment;
        mediaPlayer.start();
        ViewDataBinding binding = fragment.binding;
        // The fragment's view binding must still exist here; Kotlin's checkNotNull throws
        // NullPointerException otherwise.
        Intrinsics.checkNotNull(binding);
        ViewExtensionKt.hide(((SeriesPlayerLayoutBinding) binding).loadingView);
        // Counts from 0, so each TrackInfoItem carries the track's position in getTrackInfo(). For
        // example, video, audio and subtitle tracks become items 0, 1 and 2.
        int index = 0;
        for (Object obj : kotlin.collections.ArraysKt.toList(mediaPlayer.getTrackInfo())) {
            int nextIndex = index + 1;
            // The index goes negative only after int overflow, which Kotlin reports by throwing.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediaPlayer.TrackInfo trackInfo = (MediaPlayer.TrackInfo) obj;
            // Appends to the fragment's trackInfos list, which both filters below read.
            fragment.trackInfos.add(new TrackInfoItem(index, trackInfo));
            index = nextIndex;
        }
        // Track types 2 and 3 are MediaPlayer's audio and timed text tracks.
        fragment.getPlayerViewModel();
        // Keeps only the audio entries of trackInfos as the fragment's audio track list.
        fragment.audioTracks = kotlin.jvm.internal.TypeIntrinsics.asMutableList(SeekHandler.filterByType(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, fragment.trackInfos));
        fragment.getPlayerViewModel();
        fragment.subtitleTracks = kotlin.jvm.internal.TypeIntrinsics.asMutableList(SeekHandler.filterByType(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, fragment.trackInfos));
        ((SeriesPlayerLayoutBinding) fragment.binding).controls.audioTrackButton.setOnClickListener(new NavigationClickListener(7, fragment));
        ((SeriesPlayerLayoutBinding) fragment.binding).controls.subtitleTrackButton.setOnClickListener(new ActionClickListener(6, fragment));
    }
}
