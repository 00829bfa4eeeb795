/*
 * Adapts an ExoPlayer to the movie player's controls: seeks from the SeekHandler land in seekTo,
 * and the Session holds the movie being shown.
 */
package com.jalvavia.mytv.player

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.ExoPlayer
import com.jalvavia.tvmanager.data.movie.Movie
import seek.SeekHandler

/** Controls an ExoPlayer from the controller buttons of the movie player. */
class PlayerController(
    @JvmField val player: ExoPlayer,
    @JvmField val manager: FragmentManager,
    @JvmField val binding: Views
) {
    class Views(@JvmField val container: View, @JvmField val infoText: AppCompatTextView)
    class Session { @JvmField var movie: Movie? = null }

    @JvmField val session = Session()
    @JvmField val positionController = SeekHandler { seekTo(it) }

    fun getCurrentPosition(): Long? = player.currentPosition
    fun seekTo(position: Long) = player.seekTo(position)
    fun pause() = player.pause()
    /**
     * ExoPlayer cannot be used after release, so this ends the controller's useful life.
     */
    fun release() = player.release()
    fun togglePlayback() {
        // Flipping playWhenReady pauses or resumes; while buffering, true only queues playback for
        // when the player is ready.
        player.playWhenReady = !player.playWhenReady
    }

    fun focusListener(): (View, Boolean) -> Unit = ExoMediaFocusListener(this)
}
