/*
 * Logs the retry attempt and the cause through Timber, then for any Exception suspends 10,000 ms
 * in the calling coroutine before answering true.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import timber.log.Timber

// Any Exception is retried after a pause; other throwables end the flow.
internal suspend fun FlowCollector<Resource<XstreamSeriesDetail>>.shouldRetryGetSeriesDetail(
    cause: Throwable,
    attempt: Long
): Boolean {
    // The debug and warning logs run only when a tree is planted; Timber.e below is not guarded.
    if (Timber.treeCount > 0) Timber.d("attempt count -> $attempt")
    if (Timber.treeCount > 0) Timber.w(cause.toString())
    Timber.e(cause)
    return if (cause is Exception) {
        delay(10_000)
        true
    } else false
}
