/*
 * Emits a Resource.error built from the cause into a collector of Resource-wrapped Auth values.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.auth.Auth
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal suspend fun FlowCollector<Resource<Auth>>.emitLoginError(cause: Throwable) {
    emit(Resource.error(cause))
}
