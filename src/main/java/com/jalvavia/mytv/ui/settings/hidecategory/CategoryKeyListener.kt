package com.jalvavia.mytv.ui.settings.hidecategory

import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView

/** Enter on a category row flips its show flag. */
class CategoryKeyListener(private val fragment: SeriesCategoryHideListFragment) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_UP) return false
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) return false
        val position = (view as AdapterView<*>).selectedItemPosition
        if (position < 0 || position >= fragment.editCategoryAdapter.itemCount) return false
        val category = fragment.editCategoryAdapter.getItem(position)
        category.show = category.show != true
        fragment.editCategoryAdapter.notifyDataSetChanged()
        return true
    }
}
