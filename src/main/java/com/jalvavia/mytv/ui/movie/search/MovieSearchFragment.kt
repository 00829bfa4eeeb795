/*
 * Lets the user search movies held in the activity-scoped MovieVM. On setup it starts a load only
 * when the shared list is empty, passing the profile and Xtream auth decoded from shared
 * preferences. The grid starts empty. Each text change of three or more characters filters the
 * in-memory list by name, ignoring case. Every result set gets a fresh adapter, and grid clicks go
 * to MovieItemClickListener.
 */
package com.jalvavia.mytv.ui.movie.search

import adapter.MovieAdapter
import androidx.fragment.app.activityViewModels
import com.formula.homatic.general.R
import com.jalvavia.extension.jsonParser
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.databinding.ChannelGridBinding
import com.jalvavia.mytv.ui.movie.MovieItemClickListener
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.xstream.api.model.auth.Auth
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import watcher.TextChangeWatcher

@AndroidEntryPoint
class MovieSearchFragment :
    BaseFragment<ChannelGridBinding>(R.layout.fragment_movie_search) {

    /**
     * Scoping the view model to the activity keeps the loaded movie list across fragments, so
     * returning here does not refetch it.
     */
    val movieViewModel by activityViewModels<MovieVM>()

    override fun setupViews() {
        if (movieViewModel.movies.size == 0) {
            // The username and password are built with string templates, so a null userInfo passes
            // the literal text "null" rather than null.
            movieViewModel.loadMovies(
                jsonParser.decodeFromString<Profile>(
                    requireContext().sharedPrefs().getString("generalProfile", "")!!
                ),
                "${
                    jsonParser.decodeFromString<Profile>(
                        requireContext().sharedPrefs().getString("generalProfile", "")!!
                    ).id
                }",
                "${
                    jsonParser.decodeFromString<Auth>(
                        requireContext().sharedPrefs().getString("xstreamAuth", "")!!
                    ).userInfo?.username
                }",
                "${
                    jsonParser.decodeFromString<Auth>(
                        requireContext().sharedPrefs().getString("xstreamAuth", "")!!
                    ).userInfo?.password
                }",
                jsonParser.decodeFromString<Auth>(
                    requireContext().sharedPrefs().getString("xstreamAuth", "")!!
                )
            )
        }
        // The grid stays empty until the user types a query.
        showMovies(ArrayList())
        binding.searchInput.addTextChangedListener(TextChangeWatcher { query: String? ->
            if ((query?.length ?: 0) >= 3) {
                // Logs the size of the list being searched, but only when a Timber tree is
                // planted.
                if (Timber.treeCount > 0)
                    Timber.d(movieViewModel.movies.size.toString())
                val movies = movieViewModel.movies.filterTo(ArrayList()) {
                    // Movies whose name is null never match.
                    it.name?.let { name -> name.contains(query.toString(), true) } == true
                }
                showMovies(movies)
            } else {
                showMovies(ArrayList())
            }
        })
        binding.channelGrid.setOnItemClickListener(MovieItemClickListener(1, this))
    }

    lateinit var movieAdapter: MovieAdapter
    fun showMovies(movies: ArrayList<Movie>) {
        // Builds a new adapter for every call instead of updating the old one, so the grid shows
        // exactly the list passed in.
        movieAdapter = MovieAdapter(requireContext(), movies)
        binding.channelGrid.adapter = movieAdapter
        movieAdapter.notifyDataSetChanged()
    }

    companion object {
        const val defaultPosition = 0
    }
}
