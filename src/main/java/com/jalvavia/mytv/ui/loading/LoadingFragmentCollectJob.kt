/*
 * Builds the loading pipeline as nested stages. navigateToTV is chained with a start step and a
 * first load step, then each later stage wraps the previous one in a filter flow and chains the
 * next load step, ending with series and channel loading. The fragment and the shared isOldLogin
 * box are handed to the stages. run suspends while the final ChannelFilterFlow is collected into a
 * NavigateToTvCollector.
 */
package com.jalvavia.mytv.ui.loading

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

class LoadingFragmentCollectJob(
    private val navigateToTV: Flow<Unit>,
    private val shouldStart: Flow<Unit>,
    private val fragment: LoadingFragment,
    private val isOldLogin: Ref.BooleanRef
) {
    suspend fun run() {
        val started = chain(
            chain(navigateToTV, ShouldStartStep(shouldStart, null)),
            FirstLoadStep(fragment, null)
        )
        val second = chain(
            OldLoginFilterFlow(started, isOldLogin, fragment),
            SecondLoadStep(fragment, null)
        )
        val third = chain(
            SecondStepFilterFlow(second, fragment),
            ThirdLoadStep(fragment, null)
        )
        val fourth = chain(
            ThirdStepFilterFlow(third, fragment),
            FourthLoadStep(fragment, null)
        )
        val fifth = chain(
            FourthStepFilterFlow(fourth, fragment),
            FifthLoadStep(fragment, null)
        )
        val series = chain(
            FifthStepFilterFlow(fifth, fragment),
            SeriesLoadStep(fragment, null)
        )
        val channels = chain(
            series,
            LoadChannelsStep(fragment, null)
        )
        ChannelFilterFlow(channels, fragment).collect(NavigateToTvCollector(fragment))
    }
}
