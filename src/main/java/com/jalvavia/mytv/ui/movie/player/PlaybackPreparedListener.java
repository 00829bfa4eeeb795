/*
 * Runs when a MediaPlayer has finished preparing the movie for the player fragment. It starts
 * playback, hides the progress view, and seeks to the watch history's last position when that
 * position is large enough. It then fills the fragment's track list from the player's track info,
 * splits it into audio and timed-text lists, and only after that attaches the navigation and
 * settings button listeners, so those buttons work with populated lists.
 */
package com.jalvavia.mytv.ui.movie.player;

import android.media.MediaPlayer;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.extension.ViewExtensions;
import com.jalvavia.mytv.databinding.TitleBinding;
import com.jalvavia.mytv.player.MediaPlaybackController;
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory;

import ui.click.NavigationClickListener;
import media.SeekHandler;
import settings.SettingsClickListener;
import track.TrackInfoItem;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MovieAndroidPlayerFragment fragment;
    /**
     * May be null; every read below falls back to 0 in that case.
     */
    public final MovieWatchHistory watchHistory;

    public PlaybackPreparedListener(MovieAndroidPlayerFragment movieAndroidPlayerFragment, MovieWatchHistory movieWatchHistory) {
        this.fragment = movieAndroidPlayerFragment;
        this.watchHistory = movieWatchHistory;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MovieAndroidPlayerFragment movieAndroidPlayerFragment = this.fragment;
        MovieWatchHistory movieWatchHistory = this.watchHistory;
        mediaPlayer.start();
        ViewDataBinding binding = movieAndroidPlayerFragment.binding;
        // Throws if the binding is gone, for example when the view was destroyed before
        // preparation finished.
        Intrinsics.checkNotNull(binding);
        ViewExtensions.hide(((TitleBinding) binding).progressView);
        Long resumePosition = null;
        Long savedPosition = movieWatchHistory != null ? movieWatchHistory.lastPosition : null;
        // A null history or a null last position both become 0, which skips the seek.
        if (savedPosition == null) {
            savedPosition = 0L;
        }
        // Resume from the saved position only when it is past the threshold
        if (savedPosition.longValue() > 10) {
            MediaPlaybackController playbackController = movieAndroidPlayerFragment.getMediaPlaybackController();
            if (movieWatchHistory != null) {
                resumePosition = movieWatchHistory.lastPosition;
            }
            playbackController.seekTo(resumePosition == null ? 0L : resumePosition.longValue());
        }
        int index = 0;
        // Each track's index is its position in the getTrackInfo array, which is the index
        // MediaPlayer uses to select tracks.
        for (Object obj : kotlin.collections.ArraysKt.toList(mediaPlayer.getTrackInfo())) {
            int nextIndex = index + 1;
            // Guards against the int counter wrapping to a negative value.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediaPlayer.TrackInfo trackInfo = (MediaPlayer.TrackInfo) obj;
            movieAndroidPlayerFragment.tracks.add(new TrackInfoItem(index, trackInfo));
            index = nextIndex;
        }
        movieAndroidPlayerFragment.prepareTracks();
        // Keeps only the tracks whose type is audio.
        movieAndroidPlayerFragment.audioTracks = kotlin.jvm.internal.TypeIntrinsics.asMutableList(SeekHandler.filterByType(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, movieAndroidPlayerFragment.tracks));
        movieAndroidPlayerFragment.prepareTracks();
        // Timed-text tracks are filtered from the same full list, separately from audio.
        movieAndroidPlayerFragment.timedTextTracks = kotlin.jvm.internal.TypeIntrinsics.asMutableList(SeekHandler.filterByType(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, movieAndroidPlayerFragment.tracks));
        ((TitleBinding) movieAndroidPlayerFragment.binding).includedLayout.navigationButton.setOnClickListener(new NavigationClickListener(4, movieAndroidPlayerFragment));
        ((TitleBinding) movieAndroidPlayerFragment.binding).includedLayout.settingsButton.setOnClickListener(new SettingsClickListener(10, movieAndroidPlayerFragment));
    }
}
