/*
 * Decides whether a failed movie-list load is retried, logging the cause first and pausing before
 * each retry.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.movie.XstreamMovie
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import timber.log.Timber

internal class GetMoviesRetry {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<List<XstreamMovie>?>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        Timber.e(cause)
        if (Timber.treeCount > 0) Timber.d("attempt count -> $attempt")
        // Only Exception subclasses retry; any Error returns false at once.
        val isRetry = cause is Exception
        // Suspends 10 seconds, then returns true.
        if (isRetry) delay(10_000)
        return isRetry
    }
}
