/*
 * Builds a padded text view listing the movie's details; the movie arrives only through the
 * one-argument constructor.
 */
package com.jalvavia.mytv.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvavia.tvmanager.data.movie.Movie

/** Shows the details of the playing movie over the player. */
class DialogPlayerMovieInfo() : DialogFragment() {
    private var movie: Movie? = null

    constructor(movie: Movie?) : this() {
        this.movie = movie
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val m = movie
        return TextView(requireContext()).apply {
            setPadding(32, 32, 32, 32)
            // Null fields are dropped, so a movie with only a title shows one line, and no movie
            // gives empty text.
            text = if (m == null) "" else listOfNotNull(m.title, m.director, m.country).joinToString("\n")
        }
    }
}
