/*
 * Launches MainActivity under Robolectric against a StubServer, then seeds the database and
 * preferences with a demo profile, its login result and its series categories, so tests start
 * logged in. The helpers open, openSeries, pickCategory and openInfo drive navigation. They idle
 * the main looper and, for results that come from other threads, poll through waitFor. The server
 * URL reaches the app through a system property set before the activity is built, and stop must
 * run after each test.
 */
package com.jalvavia.mytv.ui.series

import androidx.fragment.app.Fragment
import com.formula.homatic.general.R
import com.jalvavia.mytv.databinding.ListBinding
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragment
import com.jalvavia.tvmanager.data.series.Series
import androidx.navigation.fragment.NavHostFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.mytv.MainActivity
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.ProfileType
import com.jalvavia.tvmanager.db.TvDatabase
import com.jalvavia.xstream.repository.XstreamRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import mapper.CategoryMapper
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** The app started against the stand-in portal, with the demo profile, its auth and series categories stored as loading stores them. */
class SeriesApp {
    val server: StubServer = StubServer.start(0)
    val activity: MainActivity
    val profile: Profile
    val db: TvDatabase

    init {
        // Set before the activity is built, so any code run during its startup that reads this
        // property sees the server URL.
        System.setProperty(RepositoryConfig.XSTREAM_URL, server.url())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        db = TvDatabase.get(activity)
        profile = Profile(name = "demo", url = server.url(), username = "demo", password = "demo123", type = ProfileType.XTREAM)
        db.profileDao.insert(profile)
        val portal = XstreamRepository(activity)
        // first() takes one emission from each flow. The categories are forced non-null, so a
        // failed category load throws here, while the auth result is stored as it comes.
        val (auth, categories) = runBlocking {
            portal.login(server.url(), "demo", "demo123").first().data to
                portal.getCategories(server.url(), "demo", "demo123", "get_series_categories").first().data!!
        }
        // commit writes synchronously, so both values are stored before any screen opened later
        // reads them.
        activity.preferences().edit().putString("generalProfile", json.encodeToString(profile))
            .putString("xstreamAuth", json.encodeToString(auth)).commit()
        db.categoryDao.insert(CategoryMapper.mapCategories(profile.id.toString(), categories, CategoryType.SERIES))
    }

    /**
     * Recomputed on every read, so after navigation it gives the new screen; throws if the
     * activity shows none.
     */
    val screen: Fragment get() = activity.currentScreen()!!

    fun open(destination: Int): Fragment {
        NavHostFragment.findNavController(screen).navigate(destination)
        idle()
        return screen
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** Opens the series screen and waits for its categories. */
    fun openSeries(): SeriesFragment {
        val screen = open(R.id.seriesFragment) as SeriesFragment
        waitFor("categories") { (screen.binding as ListBinding).listView.adapter?.takeIf { it.count > 0 } }
        return screen
    }

    /** Clicks the category at [position] and waits until its list has come (the count is set). */
    fun pickCategory(screen: SeriesFragment, position: Int): List<String?> {
        // Cleared first so the wait below ends only on the count for this pick, not on one left
        // from an earlier category.
        screen.seriesViewModel.seriesCount.value = null
        (screen.binding as ListBinding).listView.performItemClick(null, position, position.toLong())
        waitFor("series count") { screen.seriesViewModel.seriesCount.value }
        idle()
        return gridNames(screen)
    }

    fun gridNames(screen: SeriesFragment): List<String?> =
        (screen.binding as ListBinding).gridView.adapter.let { a -> (0 until (a?.count ?: 0)).map { (a.getItem(it) as Series).name } }

    /** From the series screen, the first series of Drama opened on the info screen, its series history come. */
    fun openInfo(): SeriesInfoFragment {
        val screen = openSeries()
        // Position 3 is category 20, after the built-in rows -6, -7 and -8.
        pickCategory(screen, 3)
        (screen.binding as ListBinding).gridView.performItemClick(null, 0, 0)
        // this.screen is the property, because the local screen shadows it.
        val info = waitFor("info screen") { this.screen as? SeriesInfoFragment }
        waitFor("series history") { info.seriesViewModel.seriesHistory.value }
        return info
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Polls (main looper idled) until [value] gives non-null, for at most 10 s. */
    fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            // runCatching treats a throw like a null, so reads of views not yet built keep polling
            // instead of failing.
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun stop() {
        server.stop()
        System.clearProperty(RepositoryConfig.XSTREAM_URL)
    }
}
