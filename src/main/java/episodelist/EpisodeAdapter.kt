/*
 * Keeps its own copy of the episodes, replaced whole by setItems, and binds each one to a
 * focusable text view for a RecyclerView.
 */
package episodelist

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import episodes.EpisodeInfo

/** The player's horizontal episode list, each episode shown by its number and title. */
class EpisodeAdapter : RecyclerView.Adapter<EpisodeAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val items = ArrayList<EpisodeInfo>()

    /**
     * Copies the given list, so later changes to the caller's list are not seen until setItems
     * runs again; every row is then redrawn.
     */
    fun setItems(episodes: List<EpisodeInfo>) {
        items.clear()
        items.addAll(episodes)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        gravity = Gravity.CENTER
        isFocusable = true
        setPadding(24, 16, 24, 16)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val episode = items[position]
        // Nulls are dropped before joining: number 3 with title "Pilot" shows "3. Pilot", a
        // missing number shows only the title, and both missing show empty text.
        holder.text.text = listOfNotNull(episode.episodeNum?.toString(), episode.title).joinToString(". ")
    }
}
