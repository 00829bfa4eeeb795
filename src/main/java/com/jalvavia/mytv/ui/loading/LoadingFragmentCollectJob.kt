package com.jalvavia.mytv.ui.loading

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

class LoadingFragmentCollectJob(
    private val navigateToTV: Flow<Unit>,
    private val shouldStart: Flow<Unit>,
    private val fragment: LoadingFragment,
    private val isOldLogin: Ref.BooleanRef
) {
    /**
     * Builds the loading steps in a fixed order, with each filter flow placed between consecutive
     * steps. Nothing runs until the final collect, which suspends until the whole chain completes.
     */
    suspend fun run() {
        val started = h6.a.Z(
            h6.a.Z(navigateToTV, ShouldStartStep(shouldStart, null)),
            FirstLoadStep(fragment, null)
        )
        val second = h6.a.Z(
            OldLoginFilterFlow(started, isOldLogin, fragment),
            SecondLoadStep(fragment, null)
        )
        val third = h6.a.Z(
            SecondStepFilterFlow(second, fragment),
            ThirdLoadStep(fragment, null)
        )
        val fourth = h6.a.Z(
            ThirdStepFilterFlow(third, fragment),
            FourthLoadStep(fragment, null)
        )
        val fifth = h6.a.Z(
            FourthStepFilterFlow(fourth, fragment),
            FifthLoadStep(fragment, null)
        )
        val channels = h6.a.Z(
            FifthStepFilterFlow(fifth, fragment),
            LoadChannelsStep(fragment, null)
        )
        ChannelFilterFlow(channels, fragment).collect(NavigateToTvCollector(fragment))
    }
}
