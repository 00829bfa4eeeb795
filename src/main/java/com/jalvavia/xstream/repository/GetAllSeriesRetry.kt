/*
 * Decides whether a failed series-list load is retried, logging the cause first and pausing before
 * each retry.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.series.XstreamSeries
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import timber.log.Timber

internal class GetAllSeriesRetry {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<List<XstreamSeries>?>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        Timber.e(cause)
        // The attempt number is logged only when a Timber tree is planted.
        if (Timber.treeCount > 0) Timber.d("attempt count -> $attempt")
        // Only Exception subclasses retry; any Error returns false at once.
        val isRetry = cause is Exception
        if (isRetry) delay(10_000)
        return isRetry
    }
}
