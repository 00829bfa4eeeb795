/*
 * Shows one movie's details. The movie comes from the activity-wide MovieVM, until setting movie
 * replaces it with a fuller copy. onViewCreatedExtra first sets play's destination to the player
 * and then lets subclasses set up the player and observers. Later player-type updates may redirect
 * play to the player choice.
 */
package com.jalvavia.mytv.ui.movie.info

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.converter
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.databinding.FragmentMovieInfoBinding
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import kotlinx.serialization.decodeFromString
import ui.click.ActionClickListener

/** Movie details with favourite, resume and play; the player the play button opens follows the player type. */
abstract class BaseMovieInfoFragment : BaseFragment<FragmentMovieInfoBinding>(R.layout.fragment_movie_info) {
    /**
     * Activity-scoped, so this is the same MovieVM on which the movie grid set the playing movie.
     */
    private val movieViewModel by activityViewModels<MovieVM>()
    private var shownMovie: Movie? = null

    /** The movie on screen: the playing movie until its details have arrived. */
    var movie: Movie
        get() = shownMovie ?: movieVM().playingMovie.value!!
        set(value) {
            shownMovie = value
        }
    abstract val playActionId: Int
    abstract val choiceActionId: Int

    /** Where play leads: the player, or the player choice. */
    var actionWatchMovie: Int = 0

    /**
     * Tied to the view lifecycle: its jobs are cancelled with the view, and it must only be read
     * while a view exists.
     */
    val coroutineScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

    fun movieVM(): MovieVM = movieViewModel

    fun profile(): Profile =
        converter.decodeFromString(requireContext().sharedPreferences.getString("generalProfile", "")!!)

    suspend fun createWatchHistory(movie: Movie): MovieWatchHistory = movieVM().createWatchHistory(profile(), movie)

    abstract fun setupPlayer()
    abstract fun observePlayingMovie()
    abstract fun clearCache()

    override fun onViewCreatedExtra() {
        // Set before the subclass hooks run, so play has a destination before any player type
        // arrives.
        actionWatchMovie = playActionId
        setupPlayer()
        observePlayingMovie()
        binding.playButton.setOnClickListener(ActionClickListener(3, this))
    }
}
