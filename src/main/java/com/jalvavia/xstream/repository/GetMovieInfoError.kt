package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.moviedetail.XstreamMovieDetail
import kotlinx.coroutines.flow.FlowCollector
import ya.Resource

private class GetMovieInfoError {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<XstreamMovieDetail?>>,
        cause: Throwable
    ) {
        // Emits the cause as a Resource so collectors see the failure as data.
        collector.emit(androidx.recyclerview.widget.d_2.o(cause, Resource.Companion, cause))
    }
}
