/*
 * Calls XstreamRepository against a StubServer opened on a free port for each test and collects
 * each returned Flow on the main looper. The repository's io dispatcher is set to Main, so the
 * looper's virtual clock drives every retry delay and each test picks how far time moves. The
 * Attempts wrapper counts preference reads, one per attempt, and can make the first one throw. The
 * tests check decoded answers, that a rejected login answers once with auth 0 while list calls
 * keep retrying without emitting, and that an Exception is retried after a delay whereas an Error
 * becomes one ERROR resource.
 */
package com.jalvavia.xstream.repository

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Looper
import com.jalvavia.data.Status
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resource.Resource
import stubserver.StubServer

/** The Xtream portal client against the stand-in portal; retries run on the main looper's virtual clock. */
@RunWith(RobolectricTestRunner::class)
class XstreamRepositoryTest {
    private lateinit var server: StubServer
    private val url get() = server.url()

    @Before
    fun start() {
        System.clearProperty(RepositoryConfig.XSTREAM_URL)
        // Port 0 lets the system choose a free port; url() reports the port it chose.
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    /** Counts the attempts (each reads the server setting once); the first one fails with [fail] when given. */
    private class Attempts(base: Context, val fail: Throwable?) : ContextWrapper(base) {
        var count = 0
        // Returning itself keeps reads made through the application context counted here too.
        override fun getApplicationContext() = this
        override fun getSharedPreferences(name: String?, mode: Int): SharedPreferences {
            // count grows on every read; only the first read throws.
            if (++count == 1 && fail != null) throw fail
            return super.getSharedPreferences(name, mode)
        }
    }

    /** Runs [call] for [millis] of virtual time: what it emitted and how many attempts it made. */
    private fun <T> run(millis: Long = 0, fail: Throwable? = null, call: XstreamRepository.() -> Flow<Resource<T>>): Pair<List<Resource<T>>, Int> {
        val attempts = Attempts(RuntimeEnvironment.getApplication(), fail)
        val repository = XstreamRepository(attempts).apply { io = Dispatchers.Main }
        val seen = mutableListOf<Resource<T>>()
        val job = MainScope().launch { repository.call().collect { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        job.cancel()
        return seen to attempts.count
    }

    /**
     * single() fails unless exactly one item came, so each call passed here must answer once with
     * SUCCESS.
     */
    private fun <T> data(call: XstreamRepository.() -> Flow<Resource<T>>): T =
        run(call = call).first.single().also { assertEquals(Status.SUCCESS, it.status) }.data!!

    @Test
    fun callsAnswerFromThePortal() {
        val auth = data { login(url, "demo", "demo123") }
        assertEquals(1, auth.userInfo!!.auth)
        assertEquals("Active", auth.userInfo!!.status)
        // For a url ending in :43210 this expects the port "43210".
        assertEquals(server.url().substringAfterLast(':'), auth.serverInfo!!.port)
        // Categories go through XstreamViewModel built on this repository; only the action string
        // picks live, movie or series lists.
        val categories = { action: String -> data { XstreamViewModel(this).getCategories(url, "demo", "demo123", action) }.map { it.categoryId } }
        assertEquals(listOf("1", "2"), categories("get_live_categories"))
        assertEquals(listOf("10", "11"), categories("get_vod_categories"))
        assertEquals(listOf("20", "21"), categories("get_series_categories"))
        assertEquals(listOf(1001, 1002, 1003), data { getLiveStreams(url, "demo", "demo123") }.map { it.streamId })
        assertEquals(listOf(2001, 2002, 2003), data { getAllMovies(url, "demo", "demo123") }.map { it.streamId })
        assertEquals(listOf("Funny Days"), data { getMovies(url, "demo", "demo123", "11") }.map { it.name })
        assertEquals(listOf(3001, 3002), data { getSeries(url, "demo", "demo123") }.map { it.seriesId })
        assertEquals(listOf("Wild Planet"), data { getSeries(url, "demo", "demo123", "21") }.map { it.name })
        val movie = data { getMovieDetail(url, "demo", "demo123", "2002") }
        assertEquals("Night Chase" to "mkv", movie.info!!.name to movie.movieData!!.containerExtension)
        // getSeriesInfo takes user and password before the url, an order unlike the repository
        // calls above.
        val series = data { XstreamViewModel(this).service.getSeriesInfo("demo", "demo123", url, 3001) }
        assertEquals(listOf(1, 2), series.seasons.map { it.seasonNumber })
        assertEquals(listOf("City Lights - S02E01"), series.episodesOf(2).map { it.title })
        assertEquals("City Lights", series.info!!.name)
        assertEquals(listOf("TW9ybmluZyBOZXdz"), data { getEpg(url, "demo", "demo123", "1001", 1) }.listings.map { it.title })
    }

    @Test
    fun rejectedAccountGivesAuth0AndListCallsRetry() {
        for ((user, password) in listOf("demo" to "wrong", "expired" to "expired123", "nobody" to "x")) {
            // Twenty seconds pass, yet only one attempt is made: a rejected login is answered, not
            // retried.
            val (seen, attempts) = run(20_000) { login(url, user, password) }
            assertEquals(0, seen.single().data!!.userInfo!!.auth)
            assertEquals(1, attempts)
        }
        val calls = listOf<XstreamRepository.() -> Flow<Resource<*>>>(
            { getCategories(url, "demo", "wrong", "get_live_categories") }, { getLiveStreams(url, "demo", "wrong") },
            { getAllMovies(url, "demo", "wrong") }, { getMovies(url, "demo", "wrong", "10") },
            { getSeries(url, "demo", "wrong") }, { getSeries(url, "demo", "wrong", "20") },
            { getMovieDetail(url, "demo", "demo123", "999") }, { getSeriesDetail(url, "demo", "demo123", "999") },
        )
        for (call in calls) {
            // Within 10 seconds each call tries twice and emits nothing, so a rejected account or
            // an unknown id makes these calls retry rather than answer.
            val (seen, attempts) = run(10_000, call = call)
            assertTrue(seen.isEmpty())
            assertEquals(2, attempts)
        }
        // The rejection decodes as an empty detail or guide.
        assertEquals(null to emptyList<Any>(), data { getSeriesDetail(url, "demo", "wrong", "3001") }.let { it.info to it.seasons })
        assertEquals(emptyList<Any>(), data { getEpg(url, "demo", "wrong", "1001") }.listings)
    }

    @Test
    fun exceptionRetriesAfterItsDelayErrorBecomesErrorResource() {
        val categories: XstreamRepository.() -> Flow<Resource<*>> = { getCategories(url, "demo", "demo123", "get_vod_categories") }
        // 9,999 ms gives one attempt and nothing emitted, while 10,000 ms gives the second attempt
        // and its SUCCESS, so the retry delay for categories is exactly 10 seconds.
        assertEquals(emptyList<Resource<*>>() to 1, run(9_999, IllegalStateException("down"), categories))
        val (retried, attempts) = run(10_000, IllegalStateException("down"), categories)
        assertEquals(listOf(Status.SUCCESS), retried.map { it.status })
        assertEquals(2, attempts)
        // Login recovers within 5 seconds, so its retry delay is at most that.
        assertEquals(listOf(Status.SUCCESS), run(5_000, IllegalStateException("down")) { login(url, "demo", "demo123") }.first.map { it.status })

        // LinkageError is an Error, not an Exception: even over 30 seconds each call tries once
        // and emits one ERROR carrying this same throwable.
        val error = LinkageError("broken")
        for (call in listOf(categories, { login(url, "demo", "demo123") }, { getSeriesDetail(url, "demo", "demo123", "3001") })) {
            val (seen, tries) = run(30_000, error, call)
            assertEquals(listOf(Status.ERROR), seen.map { it.status })
            assertEquals(error, seen.single().error)
            assertEquals(1, tries)
        }
    }
}
