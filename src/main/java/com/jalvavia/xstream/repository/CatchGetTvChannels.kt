/*
 * Emits a Resource.error built from the cause into a collector of Resource-wrapped XstreamChannel
 * lists.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.channel.XstreamChannel
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal suspend fun FlowCollector<Resource<List<XstreamChannel>>>.emitGetTvChannelsError(cause: Throwable) {
    emit(Resource.error(cause))
}
