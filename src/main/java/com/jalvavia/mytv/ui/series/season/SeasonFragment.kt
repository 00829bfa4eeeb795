/*
 * Shows the seasons of the selected series and records which one the viewer picks. On view
 * creation a flow chain rebuilds the season adapter from the seasons data, switches to the
 * selected series, then loads that series' history for the profile stored in shared preferences.
 * Each non-null history becomes the shared state that marks the highlighted row. Clicking another
 * season rewrites that history to the season's first episode and saves it in the background; any
 * click then passes a back press to the dialog.
 */
package com.jalvavia.mytv.ui.series.season

import adapter.SeasonAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.databinding.FragmentSeasonBinding
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.SeriesHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import model.SeasonItem
import com.jalvavia.mytv.ui.movie.setup

class SeasonFragment :
    Hilt_SeasonFragment(R.layout.fragment_season) {
    companion object {
        /**
         * Index of the episode chosen whenever the viewer switches season.
         */
        private const val DEFAULT_POSITION = 0
    }

    private val viewModel: SeriesVM by activityViewModels()
    /**
     * Replaced on every seasons emission, so clicks read items from the latest adapter.
     */
    private lateinit var seasonAdapter: SeasonAdapter
    private lateinit var seriesHistory: SeriesHistory

    override fun onViewCreatedExtra() {
        lifecycleScope.launch {
            with(viewModel) {
                // Because of flatMapLatest, new seasons data rebuilds the list and restarts the
                // selected-series stream, cancelling any history lookup still running for the old
                // list.
                seasonsData.asFlow().flatMapLatest {
                    //views
                    seasonAdapter = SeasonAdapter(requireContext(), it.seasons)
                    with(binding as FragmentSeasonBinding) {
                        season.adapter = seasonAdapter
                        season.setup(
                            seasonAdapter,
                            onItemClick = seasonItemClick
                        )
                    }

                    //observe selected series
                    selectedSeries.asFlow()
                }.flatMapLatest { series ->
                    // the stored profile is kept as JSON in shared preferences
                    val profileJson = requireContext().sharedPreferences()
                        .getString("generalProfile", "")
                    // The lookup is keyed by profile and series; a new series emission cancels the
                    // previous lookup.
                    getSeriesHistory(
                        json.decodeFromString<Profile>(profileJson!!),
                        series
                    )
                }.collect {
                    // Null results are ignored; seriesHistory is only assigned here, so clicks
                    // are ignored until a non-null history has arrived.
                    if (it != null) {
                        // Also published to the view model, keeping its history and this
                        // fragment's copy the same object.
                        seriesHistoryData.value = it
                        this@SeasonFragment.seriesHistory = it
                        seasonAdapter.setSelectedPosition(it.seasonPosition)
                        lifecycleScope.launch(Dispatchers.Main) {
                            (binding as FragmentSeasonBinding).season.setSelection(this@SeasonFragment.seriesHistory.seasonPosition)
                        }
                    }
                }
            }
        }
    }

    private val seasonItemClick: (Int) -> Unit = click@{ position ->
        if (!::seriesHistory.isInitialized) return@click
        val seasonItem = seasonAdapter.getItem(position) as SeasonItem
        // Re-clicking the current season leaves the history untouched.
        if (position == seriesHistory.seasonPosition) {
            dialog?.onBackPressed()
        } else {
            seriesHistory.seasonId = seasonItem.id
            seriesHistory.seasonPosition = position
            // For example, clicking position 2 sets seasonPosition to 2, episodeId to that
            // season's first episode id, and episodePosition to 0.
            val firstEpisode =
                (seasonAdapter.getItem(position) as SeasonItem).episodes?.get(DEFAULT_POSITION)
            seriesHistory.episodeId = firstEpisode!!.id
            seriesHistory.episodePosition = 0
            // Saved on the IO dispatcher; the dialog is closed without waiting for the save to
            // finish.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.saveSeriesHistory(seriesHistory)
            }
            dialog?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
