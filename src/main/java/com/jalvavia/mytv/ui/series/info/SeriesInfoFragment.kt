/*
 * Drives the series info screen. setUpListeners registers observers on the shared SeriesVM and
 * attaches the button handlers, and the helper methods load data for each profile and series. Each
 * helper decodes the current Profile from the generalProfile preference and queries a repository
 * DAO by profile and series ids. Watch history is read off the main thread and posted to SeriesVM,
 * series history is observed as LiveData, and favourite state is collected in lifecycleScope to
 * switch the favourite button's action.
 */
package com.jalvavia.mytv.ui.series.info

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import ui.click.ActionClickListener
import ui.click.NavigationClickListener
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.mytv.ui.loading.LoadingEventObserver
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import listener.MultiClickListener
import com.jalvavia.extension.hide
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import seriesdata.SeasonsData

@AndroidEntryPoint
class SeriesInfoFragment : Hilt_SeriesInfoFragment() {

    @JvmField val xstreamViewModel = activityViewModels<XstreamViewModel>()
    lateinit var seriesKey: String
    @JvmField var navigationActionId: Int = R.id.action_seriesInfoFragment_to_seriesPlayerFragment

    override fun setUpListeners() {
        // Observers are bound to viewLifecycleOwner, so they detach when the dialog view is
        // destroyed and are not stacked when it is recreated.
        seriesViewModel.seriesInfo.observe(viewLifecycleOwner, SeriesInfoObserver(this, 0))
        seriesViewModel.watchHistory.observe(viewLifecycleOwner, LoadingEventObserver(5, this))

        binding!!.playButton.setOnClickListener(SeriesInfoClickListener(this, 0))
        binding!!.resumeButton.setOnClickListener(NavigationClickListener(6, this))
        binding!!.seasonsButton.setOnClickListener(ActionClickListener(4, this))
        binding!!.backButton.setOnClickListener(MultiClickListener(5, this))
        binding!!.trailerButton.setOnClickListener(SeriesInfoClickListener(this, 1))
    }

    fun loadWatchHistory(series: Series, history: SeriesHistory?) {
        val vm = seriesViewModel
        val profileJson = requireContext().preferences().getString("generalProfile", "")
        // The profile must be stored: !! throws if the lookup yields null, and decoding throws if
        // the text is not Profile JSON.
        val profile = json.decodeFromString<Profile>(profileJson!!)
        // This is a blocking DAO read, so callers run it through launchWatchHistory on
        // Dispatchers.IO. When history is null, the season and episode arguments become the text
        // "null", because toString is called on a null value.
        val watchHistory: SeriesWatchHistory = vm.watchHistoryRepository.dao.getWatchHistory(
            profile.id.toString(),
            series.seriesId.toString(),
            history?.seasonId.toString(),
            history?.episodeId.toString()
        )
        // postValue is used because this runs on an IO thread, not the main thread.
        seriesViewModel.watchHistory.postValue(watchHistory)
    }

    fun observeSeriesHistory(series: Series) {
        val vm = seriesViewModel
        val profileJson = requireContext().preferences().getString("generalProfile", "")
        // Turning the flow into LiveData makes its collection start and stop with the observer's
        // lifecycle.
        val data = vm.getSeriesHistory(json.decodeFromString<Profile>(profileJson!!), series).asLiveData()
        data.observe(viewLifecycleOwner, WatchHistoryObserver(this, series))
    }

    suspend fun observeFavourite(series: Series) {
        val vm = seriesViewModel
        val profileJson = requireContext().preferences().getString("generalProfile", "")
        val profile = json.decodeFromString<Profile>(profileJson!!)
        // collect suspends while the flow keeps emitting, so this returns only when the flow ends
        // or the launching scope is cancelled; each emission rebinds the click listener.
        vm.favouriteRepository.dao.isFavourite(profile.id.toString(), series.seriesId.toString())
            .collect { isFavourite ->
                // The favourite button switches between removing and adding the series
                if (isFavourite) {
                    binding!!.favouriteButton.text = "Delete Fav"
                    binding!!.favouriteButton.setOnClickListener(RemoveFavouriteClickListener(this, series))
                } else {
                    binding!!.favouriteButton.setOnClickListener(AddFavouriteClickListener(this, series))
                }
            }
    }

    lateinit var poster: String
    lateinit var seriesDetail: SeasonsData
    val seriesVM: SeriesVM get() = seriesViewModel
    val nextScreen: Int get() = navigationActionId

    fun showPlayFromStart() {
        binding!!.playText.text = getString(R.string.play)
        binding!!.resumeView.hide()
    }

    fun launchFavourite(series: Series) = lifecycleScope.launch { observeFavourite(series) }

    fun launchWatchHistory(series: Series, history: SeriesHistory?) =
        lifecycleScope.launch(Dispatchers.IO) { loadWatchHistory(series, history) }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
