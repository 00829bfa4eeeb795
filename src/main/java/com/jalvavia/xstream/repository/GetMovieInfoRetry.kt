/*
 * Decides whether a failed movie-detail load is retried, logging the cause first and pausing ten
 * seconds before each retry.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.moviedetail.XstreamMovieDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import timber.log.Timber

internal class GetMovieInfoRetry {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<XstreamMovieDetail?>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        Timber.e(cause)
        if (Timber.treeCount > 0) Timber.d("attempt count -> $attempt")
        // Only Exception subclasses retry; any Error returns false without waiting.
        val isRetry = cause is Exception
        if (isRetry) delay(10_000)
        return isRetry
    }
}
