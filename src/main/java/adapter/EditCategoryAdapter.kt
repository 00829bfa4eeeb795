/*
 * Lists categories as check boxes, and each tick writes straight into that category's show flag.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.jalvavia.tvmanager.data.Category

/** Categories with a check box for their show flag. */
class EditCategoryAdapter(context: Context, items: List<Category>) : SimpleListAdapter<Category>(context, items) {
    override fun label(item: Category): String = item.name.toString()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val box = (convertView as? CheckBox) ?: CheckBox(context).apply { setTextColor(Color.WHITE); isFocusable = false }
        val item = getItem(position)
        // A recycled box still holds the previous category's listener, so setting isChecked first
        // would write this row's state into that other category.
        box.setOnCheckedChangeListener(null)
        box.text = label(item)
        // A null flag shows as unchecked.
        box.isChecked = item.show == true
        box.setOnCheckedChangeListener { _, checked -> item.show = checked }
        return box
    }
}
