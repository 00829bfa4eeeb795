package seek

import android.media.MediaPlayer

/** Seeks a player to a position (never below 0) and picks tracks of one type out of a track list. */
open class SeekHandler(private val seek: ((Long) -> Unit)? = null) {
    fun seekTo(position: Long?) {
        if (position != null) seek?.invoke(maxOf(0L, position))
    }

    companion object {
        /** Tracks whose MediaPlayer.TrackInfo type equals [type] (2 audio, 3 timed text). */
        @JvmStatic
        fun <T> filterByType(type: Int, tracks: List<T>): List<T> = tracks.filter { trackType(it) == type }

        private fun trackType(item: Any?): Int = when (item) {
            is track.TrackInfoItem -> item.trackInfo.trackType
            is MediaPlayer.TrackInfo -> item.trackType
            else -> -1
        }
    }
}
