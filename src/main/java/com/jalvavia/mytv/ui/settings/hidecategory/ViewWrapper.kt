package com.jalvavia.mytv.ui.settings.hidecategory

import adapter.EditCategoryAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM

/** Base of the hide-category lists: the category view model, the list's adapter, and Back asking to save. */
abstract class ViewWrapper<T : ViewDataBinding>(layoutId: Int = R.layout.fragment_series_category_hide_list) :
    BaseFragment<T>(layoutId) {
    val categoryVM: CategoryVM by viewModels()

    /** The adapter of the first category list on screen. */
    val categoryAdapter: BaseAdapter
        get() = findLists(requireView()).firstNotNullOf { it.getBaseAdapter() }

    abstract fun showExitSaveDialog(callback: OnBackPressedCallback)

    override fun handleBackPress(callback: OnBackPressedCallback) = showExitSaveDialog(callback)

    /** The remote's centre key clicks the selected row (its check box takes no focus): the click flips its category's flag. */
    override fun setupViews() = findLists(requireView()).forEach { list ->
        list.itemClicked = { position ->
            (list.getBaseAdapter() as? EditCategoryAdapter)?.run { getItem(position).apply { show = show != true }; notifyDataSetChanged() }
        }
    }

    private fun findLists(view: View): List<SmartListView> = when (view) {
        is SmartListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { findLists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
