/*
 * Lists every PlayerType by title. A pick opens the ExoPlayer screen for EXO_PLAYER and the
 * MediaPlayer screen for any other type.
 */
package com.jalvavia.mytv.ui.movie.player

import android.widget.AbsListView
import android.widget.ArrayAdapter
import androidx.databinding.ViewDataBinding
import com.formula.homatic.general.R
import com.jalvavia.extension.navigate
import com.jalvavia.player.PlayerType
import dagger.hilt.android.AndroidEntryPoint

/** The player choice: the movie plays on the player picked from the list. */
@AndroidEntryPoint
class MoviePlayerChoiceFragment : Hilt_MoviePlayerChoiceFragment<ViewDataBinding>(R.layout.fragment_movie_player_choice) {
    override fun setupViews() {
        val list = BaseMoviePlayerFragment.findView(binding.root) { it is AbsListView } as AbsListView? ?: return
        // Rows follow the enum order, so a row's position indexes this array directly.
        val types = PlayerType.values()
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, types.map { it.title })
        list.setOnItemClickListener { _, _, position, _ ->
            navigate(
                if (types[position] == PlayerType.EXO_PLAYER) R.id.moviePlayerFragment
                else R.id.movieAndroidPlayerFragment
            )
        }
        // Focused at once so a remote can move through the list.
        list.requestFocus()
    }
}
