/*
 * Routes a grid click to the fragment type given by mode: 1 means MovieSearchFragment, and any
 * other mode means BaseMovieFragment. Both paths set the clicked movie as playing and open the
 * info screen. A fragment that doesn't match its mode fails at the cast.
 */
package com.jalvavia.mytv.ui.movie

import android.view.View
import android.widget.AdapterView
import com.formula.homatic.general.R
import com.jalvavia.extension.navigate
import com.jalvavia.mytv.ui.movie.search.MovieSearchFragment

/** A movie picked in a grid becomes the playing movie and its info opens (1: the search grid). */
class MovieItemClickListener(private val mode: Int, private val fragment: Any) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            1 -> with(fragment as MovieSearchFragment) {
                movieViewModel.setPlayingMovie(movieAdapter.getItem(position))
                navigate(R.id.movieInfoFragment)
            }
            else -> with(fragment as BaseMovieFragment) {
                movieViewModel.setPlayingMovie(movieAdapter.getItem(position))
                navigate(R.id.movieInfoFragment)
            }
        }
    }
}
