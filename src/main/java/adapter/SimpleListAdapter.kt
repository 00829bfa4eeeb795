/*
 * Base of the plain text list adapters, where subclasses supply only label. getView reuses a
 * recycled TextView or builds a white one, then sets its text to the label of the item at that
 * position.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/** List adapter over [data] whose rows are text views showing [label] of each item. */
abstract class SimpleListAdapter<T>(protected val context: Context, data: List<T>) : BaseAdapter() {
    /**
     * This is a copy of the list passed in, so later changes to the caller's list do not show
     * here. list and itemCount read this same copy.
     */
    open val data: MutableList<T> = data.toMutableList()
    val list: List<T> get() = data
    val itemCount: Int get() = data.size

    abstract fun label(item: T): String

    override fun getCount() = data.size
    override fun getItem(position: Int): T = data[position]
    override fun getItemId(position: Int) = position.toLong()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Only a recycled TextView is reused; any other kind of recycled view is replaced by a
        // new, freshly styled one.
        val view = (convertView as? TextView) ?: TextView(context).apply {
            setTextColor(Color.WHITE)
            setPadding(24, 16, 24, 16)
            textSize = 18f
        }
        view.text = label(getItem(position))
        return view
    }
}
