/*
 * Emits a Resource.error built from the cause into any Resource<T> flow collector.
 */
package com.jalvavia.xstream.repository

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal suspend fun <T> FlowCollector<Resource<T>>.emitGetMoviesError(cause: Throwable) {
    emit(Resource.error(cause))
}
