package adapter

import android.content.Context
import model.ItemStyle

/** App settings rows: each item's title and its current value. */
class AppSettingsAdapter(context: Context, items: List<ItemStyle>) : SimpleListAdapter<ItemStyle>(context, items) {
    override fun label(item: ItemStyle): String {
        val value = item.description?.let { " : " + context.getString(it) }.orEmpty()
        return context.getString(item.title) + value
    }
}
