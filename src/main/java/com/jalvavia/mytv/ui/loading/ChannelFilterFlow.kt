/*
 * Wraps an upstream of channel-list results so each collect call runs it through a new
 * ChannelFilterCollector bound to the fragment; nothing runs before collect.
 */
package com.jalvavia.mytv.ui.loading

import com.jalvavia.xstream.api.model.channel.XstreamChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class ChannelFilterFlow(
    private val upstream: Flow<Resource<List<XstreamChannel>>>,
    private val fragment: LoadingFragment
) : Flow<Resource<List<XstreamChannel>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<XstreamChannel>>>) {
        upstream.collect(ChannelFilterCollector(collector, fragment))
    }

}
