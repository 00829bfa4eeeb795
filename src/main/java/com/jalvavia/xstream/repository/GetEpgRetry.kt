/*
 * Decides whether a failed XtreamEpg load is retried, pausing before each retry without logging
 * the cause.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.epg.XtreamEpg
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import timber.log.Timber

internal class GetEpgRetry {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<XtreamEpg?>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        if (Timber.treeCount > 0) Timber.d("attempt count -> $attempt")
        // Only Exception subclasses retry; any Error returns false at once.
        val isRetry = cause is Exception
        if (isRetry) delay(10_000)
        return isRetry
    }
}
