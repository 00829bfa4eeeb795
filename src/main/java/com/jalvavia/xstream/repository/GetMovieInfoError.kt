/*
 * Reports a failed movie-detail load by emitting an error Resource to the given collector.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.moviedetail.XstreamMovieDetail
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class GetMovieInfoError {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<XstreamMovieDetail?>>,
        cause: Throwable
    ) {
        // Any Throwable, an Error included, is wrapped unchanged.
        collector.emit(resource.Resource.error(cause))
    }
}
