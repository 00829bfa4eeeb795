/*
 * Adapts an ExoPlayer to MediaController.MediaPlayerControl so the platform MediaController can
 * drive it, narrowing ExoPlayer's Long millisecond values to the interface's Int.
 */
package com.jalvavia.mytv.ui.series.player

import android.widget.MediaController
import com.google.android.exoplayer2.ExoPlayer

/** Lets android's MediaController drive an ExoPlayer. */
class ExoMediaPlayerControl(private val player: ExoPlayer) : MediaController.MediaPlayerControl {
    override fun start() = player.play()
    override fun pause() = player.pause()
    /**
     * ExoPlayer reports a negative duration while the duration is unknown; here that becomes 0.
     */
    override fun getDuration(): Int = player.duration.coerceAtLeast(0).toInt()
    override fun getCurrentPosition(): Int = player.currentPosition.toInt()
    override fun seekTo(pos: Int) = player.seekTo(pos.toLong())
    override fun isPlaying(): Boolean = player.isPlaying
    override fun getBufferPercentage(): Int = player.bufferedPercentage
    /**
     * Pause and seeking in both directions are always offered.
     */
    override fun canPause(): Boolean = true
    override fun canSeekBackward(): Boolean = true
    override fun canSeekForward(): Boolean = true
    override fun getAudioSessionId(): Int = player.audioSessionId
}
