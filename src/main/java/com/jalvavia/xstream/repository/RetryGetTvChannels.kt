package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.channel.XstreamChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import timber.log.Timber

// Any Exception is retried after a pause; other throwables end the flow.
internal suspend fun FlowCollector<Resource<List<XstreamChannel>>>.shouldRetryGetTvChannels(
    cause: Throwable,
    attempt: Long
): Boolean {
    // Failures here are only logged at debug level, never passed to reportError.
    if (Timber.treeCount > 0) Timber.d("attempt count -> $attempt")
    return if (cause is Exception) {
        // Constant 10 s pause; attempt never caps retries.
        delay(10_000)
        true
    } else false
}
