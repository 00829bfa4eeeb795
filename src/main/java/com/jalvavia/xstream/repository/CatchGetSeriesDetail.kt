/*
 * Emits a Resource.error built from the given cause into a collector of Resource-wrapped
 * XstreamSeriesDetail values.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal suspend fun FlowCollector<Resource<XstreamSeriesDetail>>.emitGetSeriesDetailError(cause: Throwable) {
    emit(Resource.error(cause))
}
