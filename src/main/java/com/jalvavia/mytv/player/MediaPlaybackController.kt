/*
 * Wraps a MediaPlayer for the player screen's controls and manages the controls' visibility with
 * one pending hide task on the main looper. Showing the controls or calling resetHideTimer
 * restarts a ten-second countdown, after which hideTask sets the container to GONE.
 */
package com.jalvavia.mytv.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.jalvavia.tvmanager.data.movie.Movie
import seek.SeekHandler

/** Controls an android MediaPlayer from the controller buttons; the controller hides itself after a while. */
class MediaPlaybackController(
    @JvmField val mediaPlayer: MediaPlayer,
    @JvmField val fragmentManager: FragmentManager,
    @JvmField val binding: Views
) {
    class Views(@JvmField val container: View, @JvmField val infoText: AppCompatTextView) {
        @JvmField var movie: Movie? = null
    }

    /**
     * Seek requests from the SeekHandler end in seekTo below.
     */
    @JvmField val seekHandler = SeekHandler { seekTo(it) }
    private val handler = Handler(Looper.getMainLooper())
    private val hideTask = Runnable { binding.container.visibility = View.GONE }

    val isShowing: Boolean get() = binding.container.visibility == View.VISIBLE

    fun show() {
        binding.container.visibility = View.VISIBLE
        resetHideTimer()
    }

    fun hide() {
        handler.removeCallbacks(hideTask)
        binding.container.visibility = View.GONE
    }

    fun resetHideTimer() {
        // Removing first keeps at most one pending hide, so each interaction pushes the hide a
        // full HIDE_DELAY later.
        handler.removeCallbacks(hideTask)
        handler.postDelayed(hideTask, HIDE_DELAY)
    }

    fun getCurrentPosition(): Long? = mediaPlayer.currentPosition.toLong()
    /**
     * MediaPlayer takes milliseconds as an Int, so the position is narrowed.
     */
    fun seekTo(position: Long) = mediaPlayer.seekTo(position.toInt())

    fun togglePlayback() {
        if (mediaPlayer.isPlaying) mediaPlayer.pause() else mediaPlayer.start()
    }

    /** Stops playback at the start of the stream. */
    fun reset() {
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
        // Pausing before the seek leaves the player stopped at zero instead of playing from the
        // start.
        mediaPlayer.seekTo(0)
    }

    fun focusListener(): (View, Boolean) -> Unit = AndroidMediaPlayerFocusListener(this)

    companion object {
        const val HIDE_DELAY = 10_000L
    }
}
