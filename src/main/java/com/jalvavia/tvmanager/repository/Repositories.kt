/*
 * Thin per-feature wrappers, each taking one DAO from the shared TvDatabase and exposing it
 * directly or through methods that fill in fixed arguments. Favourite calls differ only in passing
 * FavouriteDao.MOVIE or FavouriteDao.SERIES as the kind. Saving movie watch history builds the
 * record, inserts it and returns it. SortRepository's two subclasses differ only in the kind
 * string they pass to the sort-order DAO.
 */
package com.jalvavia.tvmanager.repository

import android.content.Context
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.db.FavouriteDao
import com.jalvavia.tvmanager.db.TvDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileRepository(context: Context) {
    val profileDao = TvDatabase.get(context).profileDao
    /**
     * Another name for profileDao, read on each access; both give the same object.
     */
    val dao get() = profileDao
}

class ChannelRepository(context: Context) {
    val channelDao = TvDatabase.get(context).channelDao
    val dao get() = channelDao

    fun saveChannels(profileId: String, category: String, channels: List<Channel>) =
        channelDao.saveChannels(profileId, category, channels)

    /**
     * A plain blocking call returning a list, not a flow, so the caller picks the thread.
     */
    fun getChannels(profileId: String, category: String): List<Channel> = channelDao.getChannels(profileId, category)
}

class CategoryRepository(context: Context) {
    val dao = TvDatabase.get(context).categoryDao
}

class FavouriteRepository(context: Context) {
    val dao = TvDatabase.get(context).favouriteDao

    /**
     * Each add, delete and get pair differs only in the kind constant handed to the DAO.
     */
    fun addMovie(profileId: String, streamId: String) = dao.insert(profileId, FavouriteDao.MOVIE, streamId)
    fun deleteMovie(profileId: String, streamId: String) = dao.delete(profileId, FavouriteDao.MOVIE, streamId)
    fun addSeries(profileId: String, seriesId: String) = dao.insert(profileId, FavouriteDao.SERIES, seriesId)
    fun deleteSeries(profileId: String, seriesId: String) = dao.delete(profileId, FavouriteDao.SERIES, seriesId)
    fun getFavouriteMovieIds(profileId: String): List<String> = dao.getIds(profileId, FavouriteDao.MOVIE)
    fun getFavouriteSeriesIds(profileId: String): List<String> = dao.getIds(profileId, FavouriteDao.SERIES)
}

class WatchHistoryRepository(context: Context) {
    val dao = TvDatabase.get(context).watchHistoryDao

    fun getMovieWatchHistory(profileId: String, streamId: String): MovieWatchHistory? =
        dao.getMovieWatchHistory(profileId, streamId)

    /**
     * The caller gets back the same object that was passed to the DAO's insert.
     */
    fun saveMovieWatchHistory(profileId: String, streamId: String, position: Long, duration: Long): MovieWatchHistory =
        MovieWatchHistory(profileId, streamId, position, duration).also { dao.insert(it) }
}

class SeriesHistoryRepository(context: Context) {
    val dao = TvDatabase.get(context).seriesHistoryDao

    fun getSeriesHistory(profileId: String, seriesId: String): Flow<SeriesHistory?> = dao.getSeriesHistory(profileId, seriesId)
    fun save(history: SeriesHistory) = dao.insert(history)
    fun getWatchedSeriesIds(profileId: String): List<String> = dao.getSeriesIds(profileId)
}

/** Sort order of a profile's items of one kind; [loadSortOrder] reads it as a loading step. */
open class SortRepository(context: Context, private val kind: String) {
    /**
     * The one difference between subclasses is kind, which is passed with every lookup.
     */
    private val dao = TvDatabase.get(context).sortOrderDao

    /**
     * The read runs when the flow is collected, not when this is called. Its result is dropped,
     * and one Unit is emitted after it returns. If the read throws, the flow ends without
     * emitting.
     */
    fun loadSortOrder(profileId: String): Flow<Unit> = flow {
        dao.get(profileId, kind)
        emit(Unit)
    }
}

/**
 * The two subclasses read sort orders stored under the kinds "category" and "channel".
 */
class CategorySortRepository(context: Context) : SortRepository(context, "category")

class ChannelSortRepository(context: Context) : SortRepository(context, "channel")
