package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.series.XstreamSeries
import kotlinx.coroutines.flow.FlowCollector
import ya.Resource

private class GetAllSeriesError {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<List<XstreamSeries>?>>,
        cause: Throwable
    ) {
        // Hands the cause downstream as an emitted Resource rather than an exception.
        collector.emit(androidx.recyclerview.widget.d_2.o(cause, Resource.Companion, cause))
    }
}
