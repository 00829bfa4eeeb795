/*
 * Binds profiles from the list held by the base adapter to focusable white text views, and reports
 * clicks through a callback that callers set.
 */
package profile

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvavia.base.BaseListAdapter
import com.jalvavia.tvmanager.data.Profile

/** Stored profiles in a horizontal recycler; a click hands the profile to [onProfileClick]. */
class HorizontalProfileAdapter : BaseListAdapter<Profile, HorizontalProfileAdapter.Holder>() {
    /**
     * Optional; while it is null, clicks do nothing.
     */
    @JvmField
    var onProfileClick: ((Profile) -> Unit)? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        setTextColor(Color.WHITE)
        setPadding(32, 16, 32, 16)
        isFocusable = true
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val profile = getItem(position)
        // Shows the profile name, else its URL, else empty text.
        holder.text.text = profile.name ?: profile.url.orEmpty()
        // The callback is read at click time, so setting it after binding still works.
        holder.text.setOnClickListener { onProfileClick?.invoke(profile) }
    }
}
