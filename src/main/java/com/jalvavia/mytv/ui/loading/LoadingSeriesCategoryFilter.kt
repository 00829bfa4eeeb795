/*
 * Makes a series category flow whose collections each pass through a new
 * LoadingSeriesCategoryCollector, so callers get only successful results after they have been
 * stored.
 */
package com.jalvavia.mytv.ui.loading

import com.jalvavia.xstream.api.model.category.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class LoadingSeriesCategoryFilter(val upstream: Flow<Resource<List<Category>>>, val fragment: LoadingFragment) : Flow<Resource<List<Category>>> {
    override suspend fun collect(flowCollector: FlowCollector<Resource<List<Category>>>) {
        upstream.collect(LoadingSeriesCategoryCollector(flowCollector, fragment))
    }
}
