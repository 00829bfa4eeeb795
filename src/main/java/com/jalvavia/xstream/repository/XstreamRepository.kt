/*
 * Each public method builds a flow that calls get with one action and its parameters and wraps the
 * decoded body in Resource.success. Each flow has its own retry rule and error emitter and runs on
 * io. Some of these are plain functions and some are objects invoked with a collector; the objects
 * take a FlowCollector of Resource with nullable data, which nullable supplies. Nothing is
 * requested until a flow is collected, and each collection makes a new request.
 */
package com.jalvavia.xstream.repository

import android.content.Context
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.xstream.api.model.auth.Auth
import com.jalvavia.xstream.api.model.category.Category
import com.jalvavia.xstream.api.model.channel.XstreamChannel
import com.jalvavia.xstream.api.model.epg.XtreamEpg
import com.jalvavia.xstream.api.model.movie.XstreamMovie
import com.jalvavia.xstream.api.model.moviedetail.XstreamMovieDetail
import com.jalvavia.xstream.api.model.series.XstreamSeries
import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import resource.Resource

/**
 * The Xtream portal's player_api.php: GET {url}/player_api.php?username=U&password=P[&action=A&...].
 * The portal is the profile's URL, or the setting [RepositoryConfig.XSTREAM_URL] when that is set.
 * Each flow emits the answer as a success; a failure is retried (Exceptions) or becomes an error.
 */
class XstreamRepository(context: Context) {
    /**
     * Falls back to context when applicationContext is null.
     */
    private val appContext = context.applicationContext ?: context

    /** Where the calls and their retry delays run (tests use a virtual-time one). */
    internal var io: CoroutineDispatcher = Dispatchers.IO

    /**
     * Throws on any failure while building, fetching or decoding, and the calling flow's retryWhen
     * and catch see that exception. Example: action "get_vod_info" with "vod_id" to "12" gives
     * .../player_api.php?username=U&password=P&action=get_vod_info&vod_id=12.
     */
    private suspend fun <T> get(
        url: String, username: String, password: String, serializer: KSerializer<T>,
        action: String? = null, vararg params: Pair<String, String>,
    ): T {
        val request = RepositoryConfig.baseUrl(appContext, RepositoryConfig.XSTREAM_URL, url.takeUnless { it.isBlank() || it == "null" || it == "http://null" })
            .newBuilder().addPathSegment("player_api.php")
            .addQueryParameter("username", username).addQueryParameter("password", password)
            .apply {
                // Only login passes no action, so its request carries just the credentials.
                if (action != null) addQueryParameter("action", action)
                // Extra parameters follow action in the order given.
                params.forEach { (k, v) -> addQueryParameter(k, v) }
            }.build()
        // A body that does not match serializer throws here.
        return RepositoryConfig.json.decodeFromString(serializer, RepositoryConfig.fetch(request))
    }

    /**
     * Generics are erased, so this cast does no runtime check; it only lets the helper objects
     * that expect nullable data take this collector.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> FlowCollector<Resource<T>>.nullable() = this as FlowCollector<Resource<T?>>

    /**
     * retryWhen re-collects the whole flow, so a retry repeats the request. catch comes after it
     * and sees only failures the retry rule gave up on. flowOn(io) moves the request, retries and
     * catch onto io.
     */
    fun login(url: String, username: String, password: String): Flow<Resource<Auth>> = flow {
        emit(Resource.success(get(url, username, password, Auth.serializer())))
    }.retryWhen { cause, attempt -> shouldRetryLogin(cause, attempt) }
        .catch { emitLoginError(it) }.flowOn(io)

    /** Categories by action name: get_live_categories, get_vod_categories or get_series_categories. */
    fun getCategories(url: String, username: String, password: String, action: String): Flow<Resource<List<Category>>> = flow {
        // Here the action comes from the caller, e.g. "get_vod_categories".
        emit(Resource.success(get(url, username, password, ListSerializer(Category.serializer()), action)))
    }.retryWhen { cause, attempt -> GetCategoriesRetry()(nullable(), cause, attempt) }
        .catch { GetCategoriesError()(nullable(), it) }.flowOn(io)

    /**
     * Every live stream, with no category filter.
     */
    fun getLiveStreams(url: String, username: String, password: String): Flow<Resource<List<XstreamChannel>>> = flow {
        emit(Resource.success(get(url, username, password, ListSerializer(XstreamChannel.serializer()), "get_live_streams")))
    }.retryWhen { cause, attempt -> shouldRetryGetTvChannels(cause, attempt) }
        .catch { emitGetTvChannelsError(it) }.flowOn(io)

    /**
     * Every VOD stream at once; getMovies below asks for one category.
     */
    fun getAllMovies(url: String, username: String, password: String): Flow<Resource<List<XstreamMovie>>> = flow {
        emit(Resource.success(get(url, username, password, ListSerializer(XstreamMovie.serializer()), "get_vod_streams")))
    }.retryWhen { cause, attempt -> GetAllMoviesRetry()(nullable(), cause, attempt) }
        .catch { GetAllMoviesError()(nullable(), it) }.flowOn(io)

    /**
     * categoryId "7" adds &action=get_vod_streams&category_id=7.
     */
    fun getMovies(url: String, username: String, password: String, categoryId: String): Flow<Resource<List<XstreamMovie>>> = flow {
        emit(Resource.success(get(url, username, password, ListSerializer(XstreamMovie.serializer()), "get_vod_streams", "category_id" to categoryId)))
    }.retryWhen { cause, attempt -> GetMoviesRetry()(nullable(), cause, attempt) }
        .catch { emitGetMoviesError(it) }.flowOn(io)

    /**
     * Every series. The category overload below uses different retry and error handlers.
     */
    fun getSeries(url: String, username: String, password: String): Flow<Resource<List<XstreamSeries>>> = flow {
        emit(Resource.success(get(url, username, password, ListSerializer(XstreamSeries.serializer()), "get_series")))
    }.retryWhen { cause, attempt -> GetAllSeriesRetry()(nullable(), cause, attempt) }
        .catch { GetAllSeriesError()(nullable(), it) }.flowOn(io)

    /**
     * Same action as above, narrowed by category_id.
     */
    fun getSeries(url: String, username: String, password: String, categoryId: String): Flow<Resource<List<XstreamSeries>>> = flow {
        emit(Resource.success(get(url, username, password, ListSerializer(XstreamSeries.serializer()), "get_series", "category_id" to categoryId)))
    }.retryWhen { cause, attempt -> shouldRetryGetSeries(cause, attempt) }
        .catch { emitGetSeriesError(it) }.flowOn(io)

    /**
     * vodId is sent as vod_id.
     */
    fun getMovieDetail(url: String, username: String, password: String, vodId: String): Flow<Resource<XstreamMovieDetail>> = flow {
        emit(Resource.success(get(url, username, password, XstreamMovieDetail.serializer(), "get_vod_info", "vod_id" to vodId)))
    }.retryWhen { cause, attempt -> GetMovieInfoRetry()(nullable(), cause, attempt) }
        .catch { GetMovieInfoError()(nullable(), it) }.flowOn(io)

    /**
     * getSeriesInfo reuses this flow, so both share its retry and error handling.
     */
    fun getSeriesDetail(url: String, username: String, password: String, seriesId: String): Flow<Resource<XstreamSeriesDetail>> = flow {
        emit(Resource.success(get(url, username, password, XstreamSeriesDetail.serializer(), "get_series_info", "series_id" to seriesId)))
    }.retryWhen { cause, attempt -> shouldRetryGetSeriesDetail(cause, attempt) }
        .catch { emitGetSeriesDetailError(it) }.flowOn(io)

    /** Series info in the argument order the series screen uses. */
    fun getSeriesInfo(username: String, password: String, url: String, seriesId: Int): Flow<Resource<XstreamSeriesDetail>> =
        getSeriesDetail(url, username, password, seriesId.toString())

    /**
     * limit defaults to 4 and is sent as text, e.g. &action=get_short_epg&stream_id=42&limit=4.
     */
    fun getEpg(url: String, username: String, password: String, streamId: String, limit: Int = 4): Flow<Resource<XtreamEpg>> = flow {
        emit(Resource.success(get(url, username, password, XtreamEpg.serializer(), "get_short_epg", "stream_id" to streamId, "limit" to limit.toString())))
    }.retryWhen { cause, attempt -> GetEpgRetry()(nullable(), cause, attempt) }
        .catch { GetEpgError()(nullable(), it) }.flowOn(io)
}
