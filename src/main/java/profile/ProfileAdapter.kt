/*
 * Binds each profile of the base grid adapter's list to a padded white text view, reusing recycled
 * text views.
 */
package profile

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvavia.base.BaseGridAdapter
import com.jalvavia.tvmanager.data.Profile

/** Stored profiles for the login grid. */
class ProfileAdapter(private val context: Context, profiles: List<Profile>) : BaseGridAdapter<Profile>(profiles) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = (convertView as? TextView) ?: TextView(context).apply {
            setTextColor(Color.WHITE)
            setPadding(24, 24, 24, 24)
        }
        val profile = getItem(position)
        // Name first, then URL, then empty text when both are null.
        view.text = profile.name ?: profile.url.orEmpty()
        return view
    }
}
