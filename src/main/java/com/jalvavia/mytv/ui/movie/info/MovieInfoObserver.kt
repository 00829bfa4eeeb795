package com.jalvavia.mytv.ui.movie.info

import androidx.lifecycle.Observer
import com.jalvavia.mytv.ui.series.SeriesFragment
import com.jalvavia.player.PlayerType

/**
 * 0: the player type of the movie info screen picks where play leads (the ExoPlayer screen, or
 * the player choice); 1: the selected index of the series screen moves the grid selection.
 */
class MovieInfoObserver(private val mode: Int, private val owner: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> with(owner as BaseMovieInfoFragment) {
                actionWatchMovie = if (value == PlayerType.EXO_PLAYER) playActionId else choiceActionId
            }
            else -> with(owner as SeriesFragment) {
                val index = value as Int? ?: return
                if (index >= 0 && binding != null) binding!!.gridView.setSelection(index)
            }
        }
    }
}
