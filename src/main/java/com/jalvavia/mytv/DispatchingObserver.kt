package com.jalvavia.mytv

import androidx.lifecycle.Observer
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment
import com.jalvavia.tvmanager.data.series.SeriesHistory
import seriesmodel.SeasonsData

/** Hands each series history the player fragment observes on to it: mode 1 starts playback of that episode. */
class DispatchingObserver(
    private val mode: Int,
    private val fragment: BaseSeriesPlayerFragment,
    private val seasonsData: SeasonsData,
    private val seriesExtra: String?,
) : Observer<SeriesHistory?> {
    override fun onChanged(value: SeriesHistory?) {
        if (value == null) return
        when (mode) {
            1 -> fragment.startPlayback(seasonsData, value, seriesExtra.orEmpty())
        }
    }
}
