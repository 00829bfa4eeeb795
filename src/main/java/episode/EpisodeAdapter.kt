/*
 * Shows each EpisodeModel of a grid as a centred text view holding its name, and passes a touched
 * item and its position to the click callback.
 */
package episode

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvavia.base.BaseGridAdapter
import com.jalvavia.mytv.ui.series.EpisodeModel

/** The series grid: each series shown by its name; a touched one is handed to [onItemClick]. */
class EpisodeAdapter(
    items: List<Any?>,
    val infoActionId: Int,
    private val onItemClick: (Int, EpisodeModel) -> Unit
) : BaseGridAdapter<Any?>(items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only when it is a TextView; otherwise a new one is built with
        // a 160-pixel minimum height.
        val view = convertView as? TextView ?: TextView(parent.context).apply {
            gravity = Gravity.CENTER
            minHeight = 160
            setPadding(16, 16, 16, 16)
        }
        // Every item must be an EpisodeModel, or this cast throws.
        val item = getItem(position) as EpisodeModel
        view.text = item.name
        // The listener is reset on every bind, so a recycled view reports its current position and
        // item.
        view.setOnClickListener { onItemClick(position, item) }
        return view
    }
}
