package settings

import android.view.View
import androidx.fragment.app.Fragment
import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment

/** Settings button of a player screen: kind 10 opens the movie player's track dialog. */
class SettingsClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            10 -> (fragment as MovieAndroidPlayerFragment).showTrackDialog()
            else -> fragment.activity?.openOptionsMenu()
        }
    }
}
