package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.series.XstreamSeries
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import logging.Log
import resource.Resource

// Any Exception is retried after a pause; other throwables end the flow.
internal suspend fun FlowCollector<Resource<List<XstreamSeries>>>.shouldRetryGetSeries(
    cause: Throwable,
    attempt: Long
): Boolean {
    // Every cause is reported, including non-Exception throwables that stop the retries.
    Log.reportError(cause)
    if (Log.count() > 0) Log.debug("attempt count -> $attempt")
    return if (cause is Exception) {
        // Fixed 10 s pause; attempt is only logged, so retries never stop.
        delay(10_000)
        true
    } else false
}
