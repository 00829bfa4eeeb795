/*
 * Reports a failed movie-list load by emitting an error Resource to the given collector.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.movie.XstreamMovie
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class GetAllMoviesError {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<List<XstreamMovie>?>>,
        cause: Throwable
    ) {
        // Any Throwable, an Error included, is wrapped unchanged.
        collector.emit(resource.Resource.error(cause))
    }
}
