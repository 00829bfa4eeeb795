package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import logging.Log
import resource.Resource

// Any Exception is retried after a pause; other throwables end the flow.
internal suspend fun FlowCollector<Resource<XstreamSeriesDetail>>.shouldRetryGetSeriesDetail(
    cause: Throwable,
    attempt: Long
): Boolean {
    if (Log.count() > 0) Log.debug("attempt count -> $attempt")
    if (Log.count() > 0) Log.warn(cause.toString())
    // Reported after logging, for every cause, even ones that end the flow.
    Log.reportError(cause)
    return if (cause is Exception) {
        // Same 10 s wait on every attempt; there is no retry limit.
        delay(10_000)
        true
    } else false
}
