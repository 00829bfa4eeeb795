/*
 * Reports a failed XtreamEpg load by emitting an error Resource to the given collector.
 */
package com.jalvavia.xstream.repository

import com.jalvavia.xstream.api.model.epg.XtreamEpg
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class GetEpgError {
    operator suspend fun invoke(
        collector: FlowCollector<Resource<XtreamEpg?>>,
        cause: Throwable
    ) {
        // Any Throwable, an Error included, is wrapped unchanged.
        collector.emit(resource.Resource.error(cause))
    }
}
