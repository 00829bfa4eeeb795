/*
 * A ListView that passes selected and clicked positions to callbacks set through setup, and
 * records the last position in a map keyed by the tag, id or profile string given to setup. The
 * map lives in the companion object, so it outlives each view, and a list set up later with the
 * same key reads the position back through saveLastPosition. The listeners exist only once setup
 * has run.
 */
package com.jalvavia.customview.smartlistview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import adapter.SimpleListAdapter

/** ListView that reports selections and clicks as positions and remembers the last position per tag. */
class SmartListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {
    var itemClicked: ((Int) -> Unit)? = null
    var itemSelected: ((Int) -> Unit)? = null
    /**
     * -1 until the first click; only clicks change it, not selection.
     */
    var clickedPosition = -1
        private set
    private var key: String? = null
    private var baseAdapter: BaseAdapter? = null

    /** Last position stored for the current tag (0 when none). */
    val saveLastPosition: Int
        get() = key?.let { positions[it] } ?: 0

    @JvmOverloads
    fun setup(
        onSelectedItem: ((Int) -> Unit)? = null,
        onClickedItem: ((Int) -> Unit)? = null,
        tag: String? = null,
        onCategorySelected: ((Int) -> Unit)? = null,
        id: String? = null,
        onItemSelected: ((Int) -> Unit)? = null,
        profile: String? = null,
    ) {
        // The first non-null of the three selection callbacks wins; if none is given, the earlier
        // callback stays.
        itemSelected = onSelectedItem ?: onCategorySelected ?: onItemSelected ?: itemSelected
        if (onClickedItem != null) itemClicked = onClickedItem
        // Unlike the callbacks, the key is replaced even by null, and with no key no position is
        // stored.
        key = tag ?: id ?: profile
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
                // A selection made by the D-pad or by setSelection also counts as the last
                // position, not only a click.
                key?.let { positions[it] = position }
                itemSelected?.invoke(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            clickedPosition = position
            key?.let { positions[it] = position }
            itemClicked?.invoke(position)
        }
    }

    fun setBaseAdapter(adapter: BaseAdapter) {
        baseAdapter = adapter
        // Only a different adapter is attached, so a repeated call leaves the current one in
        // place.
        if (getAdapter() !== adapter) setAdapter(adapter)
    }

    /**
     * Null when the adapter is not a SimpleListAdapter, and then refresh does nothing.
     */
    fun getBaseAdapter(): SimpleListAdapter<*>? = (baseAdapter ?: adapter) as? SimpleListAdapter<*>

    fun refresh() {
        getBaseAdapter()?.notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        // Before the list is in its window it would take the device's default touch mode, not the window's.
        if (isAttachedToWindow) setSelection(position) else post { setSelection(position) }
        // Focus is requested at once, even when the selection itself waits until the view is
        // attached.
        requestFocus()
    }

    companion object {
        /**
         * Shared by every SmartListView in the process and never cleared.
         */
        private val positions = HashMap<String, Int>()
    }
}
