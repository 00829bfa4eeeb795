/*
 * Holds the series screens' state as LiveData and public fields, loading from the portal
 * repository and three local repositories in viewModelScope. loadCategoryOne and loadCategoryTwo
 * read favourite or watched ids on the IO dispatcher, fetch every portal series through
 * getProfileSeries, keep the matching ones and publish them through showItems. Selection goes
 * through selectedSeries, seasons through seasonsData, and the episode to play through
 * seriesHistory, which saveSeriesHistory posts after saving. The player fragments park their
 * ExoPlayer or MediaPlayer here. The companion maps portal models to Series and SeasonsData.
 */
package com.jalvavia.mytv.ui.series.viewmodel

import android.app.Application
import android.media.MediaPlayer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.jalvavia.data.Status
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.player.PlayerType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import com.jalvavia.tvmanager.repository.FavouriteRepository
import com.jalvavia.tvmanager.repository.SeriesHistoryRepository
import com.jalvavia.tvmanager.repository.WatchHistoryRepository
import com.jalvavia.xstream.repository.XstreamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import seriesdata.EpisodeInfo
import seriesdata.Season
import seriesdata.SeasonsData
import com.jalvavia.xstream.api.model.series.XstreamSeries
import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail

/**
 * Series for the series screens: the grid of a category (favourites -7, watched -8, or the portal's),
 * the selected series with its seasons and history, favourites, watch history and the players.
 */
class SeriesVM(
    application: Application,
    val favouriteRepository: FavouriteRepository,
    val watchHistoryRepository: WatchHistoryRepository,
    private val seriesHistoryRepository: SeriesHistoryRepository,
    private val xstreamRepository: XstreamRepository
) : AndroidViewModel(application) {
    val selectedIndex = MutableLiveData(-1)
    val itemsLiveData = MutableLiveData<List<*>>()
    @JvmField val seriesList = ArrayList<Series>()
    /** The grid's list: a new one (a new category) also empties [seriesList]. */
    var items: ArrayList<Any?>? = null
        set(value) {
            field = value
            // Emptying here keeps two categories from mixing. showItems depends on this order: it
            // sets items first, then fills seriesList.
            seriesList.clear()
        }
    /**
     * The same object as itemsLiveData under a second name.
     */
    @JvmField val seriesLiveData = itemsLiveData
    @JvmField val seriesCount = MutableLiveData<Int>()
    @JvmField val selectedSeries = MutableLiveData<Series>()
    val seriesInfo get() = selectedSeries
    @JvmField val seasonsData = MutableLiveData<SeasonsData>()
    @JvmField val seriesHistory = MutableLiveData<SeriesHistory>()
    val seriesHistoryData = MutableLiveData<SeriesHistory>()
    val watchHistory = MutableLiveData<SeriesWatchHistory>()
    @JvmField val favouriteChanged = MutableLiveData<Boolean>()
    @JvmField val playerType = MutableLiveData<PlayerType>()
    @JvmField var player: ExoPlayer? = null
    /**
     * Set by the player fragments while their view exists; null after they release it.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null

    /**
     * Decoded from preferences on every call, so profile changes are picked up.
     */
    private fun profile(): Profile =
        json.decodeFromString(getApplication<Application>().preferences().getString("generalProfile", "")!!)

    private fun showItems(series: List<Series>) {
        // Example: three series give a new items list of three and an emptied seriesList refilled
        // with three, and 3 is posted. postValue allows calls from any thread.
        items = ArrayList(series)
        seriesList.addAll(series)
        seriesCount.postValue(series.size)
        itemsLiveData.postValue(items)
    }

    /** Every series of the portal for the profile. */
    suspend fun getProfileSeries(profile: Profile): List<Series> =
        xstreamRepository.getSeries(profile.url.toString(), profile.username.toString(), profile.password.toString())
            .first { it.status != Status.LOADING }.data.orEmpty().map { toSeries(it) }

    /** The favourite series of the profile. */
    fun loadCategoryOne(profile: Profile) {
        viewModelScope.launch {
            // Ids go into a set so each series costs one hash lookup.
            val ids = withContext(Dispatchers.IO) { favouriteRepository.getFavouriteSeriesIds(profile.id.toString()).toSet() }
            showItems(getProfileSeries(profile).filter { it.seriesId in ids })
        }
    }

    /** The series the profile has watched. */
    fun loadCategoryTwo(profile: Profile) {
        viewModelScope.launch {
            val ids = withContext(Dispatchers.IO) { seriesHistoryRepository.getWatchedSeriesIds(profile.id.toString()).toSet() }
            showItems(getProfileSeries(profile).filter { it.seriesId in ids })
        }
    }

    fun updateSeries(series: Series) {
        // Setting value directly requires the main thread.
        selectedSeries.value = series
    }

    fun getSeriesHistory(profile: Profile, series: Series): Flow<SeriesHistory?> =
        seriesHistoryRepository.getSeriesHistory(profile.id.toString(), series.seriesId.toString())

    fun insertSeriesHistory(history: SeriesHistory) {
        // Saves without waiting and posts nothing, unlike saveSeriesHistory.
        viewModelScope.launch(Dispatchers.IO) { seriesHistoryRepository.save(history) }
    }

    suspend fun saveSeriesHistory(history: SeriesHistory) {
        withContext(Dispatchers.IO) { seriesHistoryRepository.save(history) }
        // Posted only after the save, so observers that start playback find the record stored.
        seriesHistory.postValue(history)
    }

    fun saveHistory(history: SeriesWatchHistory) {
        viewModelScope.launch(Dispatchers.IO) { watchHistoryRepository.dao.insert(history) }
    }

    fun addFavourite(series: Series) {
        // Reads the profile from preferences on the calling coroutine before adding the favourite.
        viewModelScope.launch(Dispatchers.IO) { favouriteRepository.addSeries(profile().id.toString(), series.seriesId.toString()) }
    }

    fun deleteFavourite(series: Series) {
        viewModelScope.launch(Dispatchers.IO) { favouriteRepository.deleteSeries(profile().id.toString(), series.seriesId.toString()) }
    }

    companion object {
        /**
         * The cover serves as both cover and poster. A null series id stays null.
         */
        @JvmStatic
        fun toSeries(x: XstreamSeries) = Series(
            seriesId = x.seriesId?.toString(), name = x.name, cover = x.cover, poster = x.cover, plot = x.plot,
            genre = x.genre, rating = x.rating, releaseDate = x.releaseDate, categoryId = x.categoryId, trailer = x.youtubeTrailer
        )

        /** The seasons of a portal answer, each with its episodes. */
        @JvmStatic
        fun toSeasonsData(detail: XstreamSeriesDetail): SeasonsData {
            // Season numbers come from the seasons list in its order. Only if none have a number
            // are they taken from the episode keys that parse as integers, sorted; keys "2", "1"
            // and "x" give [1, 2].
            val numbers = detail.seasons.mapNotNull { it.seasonNumber }.ifEmpty { detail.episodes.keys.mapNotNull { it.toIntOrNull() }.sorted() }
            return SeasonsData(numbers.map { number ->
                val season = detail.seasons.firstOrNull { it.seasonNumber == number }
                // Example: no season entry for number 1 gives id "1", name "Season 1" and no
                // cover.
                Season((season?.id ?: number).toString(), season?.name ?: "Season $number", season?.cover,
                    detail.episodesOf(number).map {
                        // Each episode carries its season number as text.
                        EpisodeInfo(it.id, it.title, it.info?.image, it.containerExtension, it.episodeNum, number.toString())
                    })
            })
        }
    }

    /** The address of an episode's stream on the portal. */
    fun buildStreamUrl(serverUrl: String, port: String, username: String, password: String, episodeId: String?, extension: String): String {
        val host = if (serverUrl.startsWith("http")) serverUrl else "http://$serverUrl"
        return "$host:$port/series/$username/$password/$episodeId.$extension"
    }
}
