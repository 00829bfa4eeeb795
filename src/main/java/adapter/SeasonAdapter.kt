/*
 * Shows a series' seasons as text rows in a grid, numbered by position, with the selected season
 * drawn in yellow and the rest in white.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvavia.base.BaseGridAdapter
import model.SeasonItem

/** The seasons of a series, numbered; the season being watched is marked. */
class SeasonAdapter(private val context: Context, seasons: List<SeasonItem>?) : BaseGridAdapter<SeasonItem>(seasons) {
    private var selectedPosition = -1

    /**
     * Redraws the whole grid so that both the old and the new row change colour; -1 marks no
     * season.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(24, 16, 24, 16)
        }
        // The label comes from the position alone, not from the SeasonItem, so the third item
        // reads "Season 3" whatever it holds.
        view.text = "Season ${position + 1}"
        view.setTextColor(if (position == selectedPosition) Color.YELLOW else Color.WHITE)
        return view
    }
}
