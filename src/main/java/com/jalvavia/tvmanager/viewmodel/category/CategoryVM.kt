package com.jalvavia.tvmanager.viewmodel.category

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.repository.CategoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CategoryVM(application: Application) : AndroidViewModel(application) {
    val repository = CategoryRepository(application)

    /** The stored categories of a profile in order, once; hidden ones only when [showHidden]. */
    fun getCategories(profileId: String, categoryType: CategoryType, showHidden: Boolean = false): Flow<List<Category>> =
        flow { emit(repository.dao.getCategories(profileId, categoryType, showHidden)) }.flowOn(Dispatchers.IO)

    /** Ids of the categories marked to show. */
    fun selectedIds(categories: List<Category>): List<String> = categories.filter { it.show }.map { it.id }

    /** Stores the show flags of [categories]. */
    fun save(categories: List<Category>) {
        val copy = categories.map { it.copy() }
        viewModelScope.launch(Dispatchers.IO) { repository.dao.updateShow(copy) }
    }

    fun updateCategoryHideList(categories: List<Category>, profileId: String) =
        repository.dao.updateShow(categories.map { it.copy(profileId = profileId) })

    /** Shows every category of the type again. */
    fun resetCategoryHideList(profileId: String, type: CategoryType) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.dao.updateShow(repository.dao.getCategories(profileId, type, true).map { it.copy(show = true) })
        }
    }

    /** Adds a user category; user categories take negative ids below the defaults. */
    fun addCategory(profileId: String, name: String, type: CategoryType): Category {
        val existing = repository.dao.getCategories(profileId, type, true)
        val id = minOf(-4, (existing.mapNotNull { it.id.toIntOrNull() }.minOrNull() ?: 0) - 1)
        return Category(id.toString(), profileId, name, type, repository.dao.maxPosition(profileId, type) + 1, true)
            .also { repository.dao.insert(it) }
    }
}
