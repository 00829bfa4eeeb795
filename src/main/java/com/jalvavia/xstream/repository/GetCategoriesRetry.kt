/*
 * Decides whether a failed category load is retried, pausing before each retry; unlike the movie
 * retries, it does not log the cause.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.category.Category
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import timber.log.Timber

internal class GetCategoriesRetry {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<List<Category>?>>,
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
