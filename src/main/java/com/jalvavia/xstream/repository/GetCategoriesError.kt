package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.category.Category
import kotlinx.coroutines.flow.FlowCollector
import ya.Resource

private class GetCategoriesError {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<List<Category>?>>,
        cause: Throwable
    ) {
        // Collectors receive the failure as a Resource value; nothing is rethrown here.
        collector.emit(androidx.recyclerview.widget.d_2.o(cause, Resource.Companion, cause))
    }
}
