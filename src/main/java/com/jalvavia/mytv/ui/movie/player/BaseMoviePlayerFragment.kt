package com.jalvavia.mytv.ui.movie.player

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.formula.homatic.general.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.StyledPlayerView

/** Base of the ExoPlayer movie screen: finds the player view in the layout and shows its controller. */
abstract class BaseMoviePlayerFragment : Fragment() {

    /** Puts the player on the first player view of the layout. */
    fun attachPlayer(root: View, player: Player) =
        attachPlayerTo(findView(root) { it is StyledPlayerView || it is PlayerView }, player)

    companion object {
        /** Shows the player controls and puts the focus on play/pause. */
        @JvmStatic
        fun showControllerAndFocus(fragment: BaseMoviePlayerFragment) {
            val root = fragment.view ?: return
            when (val view = findView(root) { it is StyledPlayerView || it is PlayerView }) {
                is StyledPlayerView -> view.showController()
                is PlayerView -> view.showController()
            }
            root.findViewById<View>(R.id.play_button)?.requestFocus()
        }

        @JvmStatic
        fun attachPlayerTo(view: View?, player: Player) {
            when (view) {
                is StyledPlayerView -> view.player = player
                is PlayerView -> view.player = player
            }
        }

        /** The first view of the tree (depth first) that matches. */
        @JvmStatic
        fun findView(root: View, match: (View) -> Boolean): View? {
            if (match(root)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), match)?.let { return it }
            return null
        }
    }
}
