/*
 * Adds the shown movie to the profile's favourites, then confirms with a snackbar and relabels the
 * button for removal.
 */
package com.jalvavia.mytv.ui.movie.info

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

/** Adds the shown movie to the favourites of the profile. */
class AddFavoriteClickListener(private val fragment: BaseMovieInfoFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            // Read before launching, so the coroutine works on the movie shown at the click.
            val movie = movie
            coroutineScope.launch {
                movieVM().addFavorite(profile(), movie)
                Snackbar.make(requireView(), "${movie.name} added to Favourite category...", Snackbar.LENGTH_SHORT).show()
                binding.favoriteButton.text = "Delete Fav"
            }
        }
    }
}
