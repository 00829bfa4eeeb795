/*
 * Loads the portal's movies into LiveData for the movie screens, using coroutines in
 * viewModelScope. loadMovies fills the searchable MovieList. loadCategory cancels any earlier
 * category load, then refills the shared categoryMovies list and publishes it on movieList with
 * its size on movieCount. Each portal movie is turned into a Movie whose stream address comes from
 * the profile's url and credentials. Favourites and watch history are read and written on the IO
 * dispatcher, keyed by profile id and stream id as text.
 */
package com.jalvavia.mytv.ui.movie.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalvavia.data.Status
import com.jalvavia.player.PlayerType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.repository.FavouriteRepository
import com.jalvavia.tvmanager.repository.WatchHistoryRepository
import com.jalvavia.xstream.api.model.auth.Auth
import com.jalvavia.xstream.api.model.movie.XstreamMovie
import com.jalvavia.xstream.repository.XstreamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/** Movies of the portal for the movie screens: the grid's category, the search list, the playing movie, favourites and watch history. */
class MovieVM(
    application: Application,
    val repository: FavouriteRepository,
    private val watchHistoryRepository: WatchHistoryRepository,
    private val xstreamRepository: XstreamRepository
) : AndroidViewModel(application) {

    /** Every movie of the portal, for the search; observed it hands on the whole list once loaded. */
    val movies = MovieList()
    /**
     * Set to categoryMovies itself on every refill, so observers get the same list object each
     * time with new contents.
     */
    val movieList = MutableLiveData<List<Movie>>()
    val movieCount = MutableLiveData<Int>()
    val playerType = MutableLiveData<PlayerType>()
    val playingMovie = MutableLiveData<Movie>()
    /**
     * Set on the main thread by setWatchHistory and posted from any thread by saveWatchHistory.
     */
    val watchHistory = MutableLiveData<MovieWatchHistory>()
    /** The movie the players load: the playing movie, each distinct one once. */
    val loadingState = MediatorLiveData<Movie>().apply {
        // The equality check drops repeats: setting a movie equal to the current one twice in a
        // row does not notify the players again.
        addSource(playingMovie) { if (it != value) value = it }
    }
    var selectedIndex = -1
    /**
     * Kept so that a new loadCategory can cancel the running one, and a late result for an older
     * category cannot overwrite the grid.
     */
    private var categoryJob: Job? = null
    /** The grid's movies: one list, refilled for each category, so an adapter built on it sees every refill. */
    private val categoryMovies = ArrayList<Movie>()

    fun setPlayingMovie(movie: Movie) {
        playingMovie.value = movie
    }

    fun setWatchHistory(history: MovieWatchHistory) {
        watchHistory.value = history
    }

    /** Loads every movie of the portal into [movies]. */
    fun loadMovies(profile: Profile, profileId: String, username: String, password: String, auth: Auth) {
        viewModelScope.launch {
            val url = profile.url.toString()
            xstreamRepository.getAllMovies(url, username, password).collect {
                // Only successful emissions replace the list, so loading or error emissions leave
                // the previous movies in place. A success with null data empties it.
                if (it.status == Status.SUCCESS) movies.replace(it.data.orEmpty().map { m -> m.toMovie(url, username, password) })
            }
        }
    }

    /** Loads the movies of one category for the grid, with their count: -6 all, -7 favourites, -8 watched, else the portal's category. */
    fun loadCategory(profile: Profile, categoryId: String) {
        categoryJob?.cancel()
        val url = profile.url.toString()
        val username = profile.username.toString()
        val password = profile.password.toString()
        // A null profile field becomes the text "null" through toString.
        val profileId = profile.id.toString()
        // Any id starting with "-" fetches every portal movie. For example "-7" fetches all movies
        // and then filters them to favourites, while "12" asks the portal for category 12 only.
        val portal = if (categoryId.startsWith("-")) xstreamRepository.getAllMovies(url, username, password)
        else xstreamRepository.getMovies(url, username, password, categoryId)
        categoryJob = viewModelScope.launch {
            portal.collect {
                // A non-success emission is skipped, so the grid keeps its previous list.
                if (it.status != Status.SUCCESS) return@collect
                val all = it.data.orEmpty().map { m -> m.toMovie(url, username, password) }
                // The repository lookups run on the IO dispatcher. The result is assigned back on
                // the main thread, where the LiveData values are set directly.
                val list = withContext(Dispatchers.IO) {
                    when (categoryId) {
                        "-7" -> repository.getFavouriteMovieIds(profileId).toSet().let { ids -> all.filter { m -> m.streamId.toString() in ids } }
                        "-8" -> all.filter { m -> watchHistoryRepository.getMovieWatchHistory(profileId, m.streamId.toString()) != null }
                        else -> all
                    }
                }
                // The list is refilled in place rather than replaced, so an adapter holding this
                // list sees the new contents.
                categoryMovies.clear()
                categoryMovies.addAll(list)
                movieList.value = categoryMovies
                movieCount.value = list.size
            }
        }
    }

    private fun XstreamMovie.toMovie(url: String, username: String, password: String) = Movie(
        streamId = streamId, title = name, name = name, poster = streamIcon, rating = rating, categoryId = categoryId,
        containerExtension = containerExtension,
        streamUrl = "${url.trimEnd('/')}/movie/$username/$password/$streamId.${containerExtension ?: "mp4"}"
    )

    suspend fun getWatchHistory(profile: Profile, movie: Movie): MovieWatchHistory? = withContext(Dispatchers.IO) {
        watchHistoryRepository.getMovieWatchHistory(profile.id.toString(), movie.streamId.toString())
    }

    /**
     * Creates the record at position 0 with duration 0.
     */
    suspend fun createWatchHistory(profile: Profile, movie: Movie): MovieWatchHistory = withContext(Dispatchers.IO) {
        watchHistoryRepository.saveMovieWatchHistory(profile.id.toString(), movie.streamId.toString(), 0L, 0L)
    }

    /**
     * Saves on the IO dispatcher, then posts the stored record so observers of watchHistory see
     * it.
     */
    suspend fun saveWatchHistory(profile: Profile, movie: Movie, position: Long, duration: Long) {
        val history = withContext(Dispatchers.IO) {
            watchHistoryRepository.saveMovieWatchHistory(profile.id.toString(), movie.streamId.toString(), position, duration)
        }
        watchHistory.postValue(history)
    }

    suspend fun addFavorite(profile: Profile, movie: Movie) = withContext(Dispatchers.IO) {
        repository.addMovie(profile.id.toString(), movie.streamId.toString())
    }

    suspend fun deleteFavorite(profile: Profile, movie: Movie) = withContext(Dispatchers.IO) {
        repository.deleteMovie(profile.id.toString(), movie.streamId.toString())
    }
}
