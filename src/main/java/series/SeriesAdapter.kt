/*
 * Binds each series of the base grid adapter's list to a centred text view showing its name.
 */
package series

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvavia.base.BaseGridAdapter
import com.jalvavia.tvmanager.data.series.Series

/** The series of a grid, each shown by its name. */
class SeriesAdapter(private val context: Context, series: List<Series>) : BaseGridAdapter<Series>(series) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses a recycled TextView, else creates one at least 160 pixels tall with 16-pixel
        // padding.
        val view = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            minHeight = 160
            setPadding(16, 16, 16, 16)
        }
        view.text = getItem(position).name
        return view
    }
}
