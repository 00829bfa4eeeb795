/*
 * Reports a failed category load by emitting an error Resource to the given collector.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.category.Category
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class GetCategoriesError {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<List<Category>?>>,
        cause: Throwable
    ) {
        // Any Throwable, an Error included, is wrapped unchanged.
        collector.emit(resource.Resource.error(cause))
    }
}
