/*
 * Emits a Resource.error built from the cause into a collector of Resource-wrapped XstreamSeries
 * lists.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.series.XstreamSeries
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal suspend fun FlowCollector<Resource<List<XstreamSeries>>>.emitGetSeriesError(cause: Throwable) {
    emit(Resource.error(cause))
}
