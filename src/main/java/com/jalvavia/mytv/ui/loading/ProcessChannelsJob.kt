package com.jalvavia.mytv.ui.loading

import com.jalvavia.tvmanager.data.Channel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves the loaded channels under each of their groups for the stored profile. */
class ProcessChannelsJob(
    private val groupIds: Set<String>,
    private val channels: List<Channel>,
    private val fragment: LoadingFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.addChannelsToCategories(groupIds, channels)
}
