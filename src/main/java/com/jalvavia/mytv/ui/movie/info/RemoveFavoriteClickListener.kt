/*
 * Removes the shown movie from the profile's favourites, then confirms with a snackbar and
 * relabels the button for adding.
 */
package com.jalvavia.mytv.ui.movie.info

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

/** Removes the shown movie from the favourites of the profile. */
class RemoveFavoriteClickListener(private val fragment: BaseMovieInfoFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            // Captured before launch, so the removal applies to the movie on screen at the click.
            val movie = movie
            coroutineScope.launch {
                movieVM().deleteFavorite(profile(), movie)
                Snackbar.make(requireView(), "${movie.name} deleted to Favourite category...", Snackbar.LENGTH_SHORT).show()
                binding.favoriteButton.text = "Add Fav"
            }
        }
    }
}
