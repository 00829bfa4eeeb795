/*
 * Reports a failed series-list load by emitting an error Resource to the given collector.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.series.XstreamSeries
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class GetAllSeriesError {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<List<XstreamSeries>?>>,
        cause: Throwable
    ) {
        // Any Throwable, an Error included, is wrapped unchanged.
        collector.emit(resource.Resource.error(cause))
    }
}
