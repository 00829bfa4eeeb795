package com.jalvavia.mytv.ui.settings.hidecategory

import android.view.KeyEvent
import android.view.View

/** The series list's keys: the centre key (or Enter) clicks the selected row, whose click flips its flag (ViewWrapper). */
class CategoryKeyListener(private val fragment: SeriesCategoryHideListFragment) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) return false
        val list = fragment.binding.categoryListView
        val row = list.selectedView ?: return false
        if (event.action == KeyEvent.ACTION_UP) list.performItemClick(row, list.selectedItemPosition, list.selectedItemId)
        return true
    }
}
