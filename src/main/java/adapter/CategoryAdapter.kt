/*
 * Shows categories as text rows and paints the row at one chosen position with a highlight
 * drawable.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Category menu list; the row at [selectedPosition] gets the [selectedBackground] drawable. */
class CategoryAdapter(context: Context, val layoutRes: Int, val selectedBackground: Int, items: List<Any?>) :
    SimpleListAdapter<Any?>(context, items) {
    /**
     * -1 highlights no row; setting it does not redraw, so the caller must refresh the list.
     */
    var selectedPosition = -1

    override fun label(item: Any?): String = (item as? com.jalvavia.tvmanager.data.Category)?.name ?: item.toString()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        super.getView(position, convertView, parent).apply {
            // A recycled row may still carry another position's highlight, so every other row has
            // its background cleared.
            if (position == selectedPosition) setBackgroundResource(selectedBackground) else background = null
        }
}
