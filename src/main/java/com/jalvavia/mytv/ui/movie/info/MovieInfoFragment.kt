/*
 * Shows a movie's detail screen and keeps it in sync with the repository, the watch history and
 * the favourites store. The companion's launchPlayingMovieObservers binds the movie, then fetches
 * its detail using credentials decoded from the "generalProfile" preference. It rebinds the
 * enriched copy and, in a nested coroutine, loads or creates the watch history. A separate
 * coroutine follows the favourite flag and swaps the favourite button's listener. setupPlayer
 * resolves the player type from preferences before observing it, and a private cache map is
 * emptied when the view is destroyed.
 */
package com.jalvavia.mytv.ui.movie.info

import androidx.fragment.app.viewModels
import com.formula.homatic.general.R
import com.jalvavia.data.Status
import com.jalvavia.extension.converter
import com.jalvavia.extension.hide
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.databinding.FragmentMovieInfoBinding
import com.jalvavia.mytv.ui.login.LoginStateObserver
import com.jalvavia.player.PlayerType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@AndroidEntryPoint
class MovieInfoFragment : Hilt_MovieInfoFragment() {

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Launches two coroutines on the fragment's scope that run concurrently. Both decode a
         * Profile from the "generalProfile" preference, so that preference must hold a decodable
         * Profile, otherwise decodeFromString throws inside the coroutine.
         */
        @JvmStatic
        fun launchPlayingMovieObservers(fragment: MovieInfoFragment, movie: Movie) {
            fragment.coroutineScope.launch {
                (fragment.binding as FragmentMovieInfoBinding).apply {
                    // Binds the movie as passed so its basic fields show before the detail request
                    // returns.
                    this.movie = movie
                }
                fragment.viewModelLazy.value.run {
                    // url, username and password are each taken from a separate decode of the same
                    // preference string.
                    val url = converter.decodeFromString<Profile>(
                        fragment.requireContext().sharedPreferences.getString("generalProfile", "")!!
                    ).url.toString()
                    val username = converter.decodeFromString<Profile>(
                        fragment.requireContext().sharedPreferences.getString("generalProfile", "")!!
                    ).username.toString()
                    val password = converter.decodeFromString<Profile>(
                        fragment.requireContext().sharedPreferences.getString("generalProfile", "")!!
                    ).password.toString()
                    repository.getMovieDetail(
                        url,
                        username,
                        password,
                        movie.streamId.toString()
                    )
                        .filter {
                            // Only SUCCESS emissions pass, so loading or error states never
                            // overwrite the bound movie.
                            it.status == Status.SUCCESS
                        }
                        .collect { result ->
                            val movie = movie.copy(
                                banner = result.data?.info?.banner,
                                rating = result.data?.info?.rating,
                                duration = result.data?.info?.duration
                            )
                            (fragment.binding as FragmentMovieInfoBinding).apply {
                                // The rebound copy takes banner, rating and duration from the
                                // detail info; each becomes null when data or info is absent.
                                this.movie = movie
                            }
                            // Stores the enriched copy on the fragment so later steps use it
                            // rather than the original argument.
                            fragment.movie = movie
                            // Load the watch history for the updated movie in its own coroutine
                            fragment.coroutineScope.launch {
                                val movieVM = fragment.movieVM()
                                val profile = converter.decodeFromString<Profile>(
                                    fragment.requireContext().sharedPreferences.getString(
                                        "generalProfile", ""
                                    )!!
                                )
                                // Looks up history for this profile and movie; when none exists a
                                // fresh record is created instead.
                                var history = movieVM.getWatchHistory(profile, movie)
                                if (history == null) {
                                    history = fragment.createWatchHistory(movie)
                                } else {
                                    // Position must be non-null here. A stored position of 11
                                    // switches the button to the resume text and hides
                                    // hideOnResumeView, while 10 or less leaves the screen
                                    // unchanged.
                                    if (history.position!! > 10L) {
                                        (fragment.binding as FragmentMovieInfoBinding).apply {
                                            playButton.text = "${fragment.getString(R.string.play_resume)} "
                                            hideOnResumeView.hide()
                                        }
                                    }
                                }

                                // Writes the history back in both cases, so a newly created record
                                // is also saved.
                                fragment.movieVM().setWatchHistory(
                                    history
                                )
                            }
                        }

                }
            }
            // This coroutine does not depend on the detail request and may finish first.
            fragment.coroutineScope.launch {
                //check in db if the movie is in favourite

                fragment.movieVM().run {
                    val profile = converter.decodeFromString<Profile>(
                        fragment.requireContext().sharedPreferences.getString(
                            "generalProfile", ""
                        )!!
                    )
                    // collect keeps running, so the button reacts to every later change in the
                    // favourite table for this profile and stream.
                    repository.dao.isFavorite(profile.id.toString(), movie.streamId.toString()).collect {
                        (fragment.binding as FragmentMovieInfoBinding).apply {
                            // Comparing with true treats a null result as not a favourite.
                            if (it == true) {
                                favoriteButton.text = "Delete Fav"
                                favoriteButton.setOnClickListener(RemoveFavoriteClickListener(fragment, 0))
                            } else {
                                favoriteButton.setOnClickListener(AddFavoriteClickListener(fragment, 0))

                            }
                        }

                    }
                }

            }

        }
    }

    /**
     * Navigation action ids for playing directly and for choosing a player.
     */
    override val playActionId: Int = R.id.action_movieInfoFragment_to_moviePlayerFragment
    override val choiceActionId: Int =
        R.id.action_movieInfoFragment_to_moviePlayerChoiceFragment
    /**
     * Held as a Lazy so the companion can read it through value on the fragment it is given.
     */
    private val viewModelLazy = viewModels<XstreamViewModel>()

    override fun setupPlayer() {
        binding.loadingView.hide()
        // Any failure to read or decode the stored type falls back to the catch block.
        movieVM().playerType.value =
            try {
                val type =
                    converter.decodeFromString<PlayerType>(
                        requireContext().sharedPreferences.getString(
                            "player_type",
                            ""
                        )!!
                    )
                type
            } catch (e: Exception) {
                val preferences = requireContext().sharedPreferences
                val value = converter.encodeToString(PlayerType.EXO_PLAYER)
                val editor = preferences.edit()
                editor.putString("player_type", value)
                // apply updates the in-memory preferences at once, so the following read already
                // sees the EXO_PLAYER value.
                editor.apply()
                converter.decodeFromString<PlayerType>(
                    requireContext().sharedPreferences.getString(
                        "player_type",
                        ""
                    )!!
                )

            }
        // The observer is attached only after the value is set.
        movieVM().playerType.observe(viewLifecycleOwner, MovieInfoObserver(0, this))
    }

    override fun observePlayingMovie() {
        // Playing-movie changes are handled by a LoginStateObserver created with mode 4.
        movieVM().playingMovie.observe(viewLifecycleOwner, LoginStateObserver(4, this))
    }

    /**
     * Cleared on demand and whenever the view is destroyed, so nothing outlives the view.
     */
    private val cache = mutableMapOf<Any, Any>()

    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
