/*
 * Collects each category list emitted by the fragment's category flow and rebuilds the fragment's
 * list view around it. Every emission replaces fragment.editCategoryAdapter with a new adapter,
 * which the save button later reads, and sets up the view's selection callback and the current
 * profile id.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import adapter.EditCategoryAdapter
import com.jalvavia.extension.profileGson
import com.jalvavia.extension.sharedPref
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

class CategoryListCollector<T>(private val fragment: SeriesCategoryHideListFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type parameter is not checked, so this cast only holds when each emitted value is a
        // list whose elements are Category.
        val list = value as List<Category>

        // Assigning the field before anything else lets the fragment's save handler treat the
        // adapter as initialized.
        fragment.editCategoryAdapter =
            EditCategoryAdapter(fragment.requireContext(), list)

        fragment.binding.categoryListView.setAdapter(fragment.editCategoryAdapter)
        fragment.binding.categoryListView.setup(
            onItemSelected = fragment.onSelectCategory,
            profile = profileGson.decodeFromString<Profile>(
                sharedPref(fragment.requireContext()).getString(
                    "generalProfile", ""
                )!!
            ).id.toString(),
        )
        fragment.binding.categoryListView.setBaseAdapter(fragment.editCategoryAdapter)
    }
}
