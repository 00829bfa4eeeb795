/*
 * Stores each successful TV category list for the current profile, placing the fetched categories
 * after the mapper's default categories. It then re-reads the stored rows through the view model,
 * shows TV progress text and forwards the resource. ERROR and LOADING values are logged and never
 * reach downstream. LoadingTvCategoryFilter creates one instance per collection.
 */
package com.jalvavia.mytv.ui.loading

import com.jalvavia.data.Status
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.databinding.SpinnerTextBinding
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.api.model.category.Category
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.decodeFromString
import mapper.CategoryMapper
import resource.Resource
import timber.log.Timber

class LoadingTvCategoryCollector(
    val downstream: FlowCollector<Resource<List<Category>>>,
    val fragment: LoadingFragment
) : FlowCollector<Resource<List<Category>>> {

    override suspend fun emit(resource: Resource<List<Category>>) {
        val type = CategoryType.TV
        when (resource.status) {
            Status.SUCCESS -> {
                // Reads the Profile JSON saved under generalProfile; a value that cannot be
                // decoded throws and ends collection.
                val profileId = json.decodeFromString<Profile>(
                    fragment.requireContext().sharedPref().getString("generalProfile", "")!!
                ).id.toString()
                val categories = resource.data!!
                // Starts from the mapper's default entries for this profile and type, then appends
                // the fetched ones.
                val collection = CategoryMapper.defaultCategories(profileId, type)
                // Fetched categories get position index + 3, so the first gets 3 and the second 4;
                // an empty list inserts only the defaults.
                categories.forEachIndexed { index, category ->
                    collection.add(CategoryMapper.mapCategory(profileId, category, index + 3, type))
                }
                // Converted to a read-only list before it is handed to the DAO insert.
                val list = collection.toList()
                fragment.categoryVm.repository.dao.insert(list)
                // collect() suspends until the returned flow completes, so the text and the
                // downstream emit follow it.
                fragment.categoryVm.getCategories(
                    json.decodeFromString<Profile>(
                        fragment.requireContext().sharedPref().getString("generalProfile", "")!!
                    ).id.toString(),
                    type
                ).collect()
                (fragment.binding!! as SpinnerTextBinding).testView.text = "Loading Tv Categories..."
            }
            Status.ERROR -> Timber.e(resource.message)
            Status.LOADING -> if (Timber.treeCount > 0) Timber.d("loading")
        }
        // only successful results are passed downstream
        if (resource.status == Status.SUCCESS) {
            downstream.emit(resource)
        }
    }
}
