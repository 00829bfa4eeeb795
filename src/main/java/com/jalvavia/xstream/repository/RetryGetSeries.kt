package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.series.XstreamSeries
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import timber.log.Timber

// Any Exception is retried after a pause; other throwables end the flow.
internal suspend fun FlowCollector<Resource<List<XstreamSeries>>>.shouldRetryGetSeries(
    cause: Throwable,
    attempt: Long
): Boolean {
    // Every cause is reported, including non-Exception throwables that stop the retries.
    Timber.e(cause)
    if (Timber.treeCount > 0) Timber.d("attempt count -> $attempt")
    return if (cause is Exception) {
        // Fixed 10 s pause; attempt is only logged, so retries never stop.
        delay(10_000)
        true
    } else false
}
