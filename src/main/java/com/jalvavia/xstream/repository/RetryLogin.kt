package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.auth.Auth
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import timber.log.Timber

// Any Exception is retried after a pause; other throwables end the flow.
internal suspend fun FlowCollector<Resource<Auth>>.shouldRetryLogin(
    cause: Throwable,
    attempt: Long
): Boolean {
    // Reported before deciding, so errors that end the flow are reported too.
    Timber.e(cause)
    if (Timber.treeCount > 0) Timber.d("attempt count -> $attempt")
    return if (cause is Exception) {
        // Login waits 5 s, half the other pauses; retries are unlimited.
        delay(5_000)
        true
    } else false
}
