package com.jalvavia.mytv.ui.loading

import com.jalvavia.formula.api.model.auth.FormulaAuth
import com.jalvavia.xstream.api.model.auth.Auth
import com.jalvavia.xstream.api.model.category.Category
import com.jalvavia.xstream.api.model.channel.XstreamChannel
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import resource.Resource

// The steps of LoadingFragmentCollectJob: each one turns the previous step's value into the next request.

internal fun xstreamVmOf(fragment: LoadingFragment): XstreamViewModel = fragment.xstreamViewModel

/** Waits for the playlist sort order after the category sort order. */
class ShouldStartStep(private val shouldStart: Flow<Unit>, continuation: Continuation<*>?) : suspend (Any?) -> Flow<Unit> {
    override suspend fun invoke(value: Any?): Flow<Unit> = shouldStart
}

/** Formula portal login (the FX type skips it). */
class FirstLoadStep(private val fragment: LoadingFragment, continuation: Continuation<*>?) :
    suspend (Any?) -> Flow<Resource<FormulaAuth?>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) = fragment.loginOrAuth() as Flow<Resource<FormulaAuth?>>
}

/** Xtream login with the credentials the Formula step stored. */
class SecondLoadStep(private val fragment: LoadingFragment, continuation: Continuation<*>?) :
    suspend (Any?) -> Flow<Resource<Auth?>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) =
        xstreamVmOf(fragment).repository.login(fragment.url, fragment.username, fragment.password) as Flow<Resource<Auth?>>
}

/** Live categories. */
class ThirdLoadStep(private val fragment: LoadingFragment, continuation: Continuation<*>?) :
    suspend (Any?) -> Flow<Resource<List<Category>>> {
    override suspend fun invoke(value: Any?) = fragment.fetchLiveCategories()
}

/** VOD categories. */
class FourthLoadStep(private val fragment: LoadingFragment, continuation: Continuation<*>?) :
    suspend (Any?) -> Flow<Resource<List<Category>>> {
    override suspend fun invoke(value: Any?) = fragment.vodCategories(value as Resource<*>)
}

/** Series categories. */
class FifthLoadStep(private val fragment: LoadingFragment, continuation: Continuation<*>?) :
    suspend (Any?) -> Flow<Resource<List<Category>>> {
    override suspend fun invoke(value: Any?) = fragment.fetchSeriesCategories()
}

/** Every series of the portal, after the series categories. */
class SeriesLoadStep(private val fragment: LoadingFragment, continuation: Continuation<*>?) : suspend (Any?) -> Flow<*> {
    override suspend fun invoke(value: Any?) = fragment.fetchSeries()
}

/** Live streams, after the delay the portal needs. */
class LoadChannelsStep(private val fragment: LoadingFragment, continuation: Continuation<*>?) :
    suspend (Any?) -> Flow<Resource<List<XstreamChannel>>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) = fragment.fetchAfterDelay() as Flow<Resource<List<XstreamChannel>>>
}

/** Runs [step] on each value of [flow] in turn, one inner flow at a time. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal fun <T, R> chain(flow: Flow<T>, step: suspend (T) -> Flow<R>): Flow<R> = flow.flatMapConcat(step)
