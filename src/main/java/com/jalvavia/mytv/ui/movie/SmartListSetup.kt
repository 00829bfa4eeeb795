package com.jalvavia.mytv.ui.movie

import android.widget.ListAdapter
import com.jalvavia.customview.smartlistview.SmartListView

/** Sets a list's adapter with its selection and click handlers, in the form the movie and season screens call. */
fun SmartListView.setup(adapter: ListAdapter, categorySelectListener: ((Int) -> Unit)? = null, onItemClick: ((Int) -> Unit)? = null) {
    this.adapter = adapter
    setup(onCategorySelected = categorySelectListener, onClickedItem = onItemClick)
}
