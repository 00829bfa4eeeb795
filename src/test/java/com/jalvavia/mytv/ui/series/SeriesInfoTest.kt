/*
 * Checks the series info and season screens of series 3001, reading results back through the DAOs
 * of the app's database. The app is a field, so JUnit builds a new one, with its own server, for
 * each test, and stop shuts it down afterwards.
 */
package com.jalvavia.mytv.ui.series

import android.view.View
import android.widget.ListView
import androidx.navigation.fragment.NavHostFragment
import com.formula.homatic.general.R
import com.jalvavia.mytv.databinding.FragmentSeasonBinding
import com.jalvavia.mytv.databinding.SeriesInfoBinding
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragment
import com.jalvavia.mytv.ui.series.player.SeriesPlayerFragment
import com.jalvavia.mytv.ui.series.season.SeasonFragment
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 17 and 18: the series info screen (seasons, series and watch history, favourites, resume) and the season screen. */
@RunWith(RobolectricTestRunner::class)
class SeriesInfoTest {
    private val app = SeriesApp()
    /**
     * Read on each use, as a string, the form the DAOs take.
     */
    private val profileId get() = app.profile.id.toString()

    @After
    fun stop() = app.stop()

    @Test
    fun aSeriesWithNoHistoryGetsItsStartingRecordShownOnTheButtons() {
        val info = app.openInfo()
        val b = info.binding as SeriesInfoBinding
        // The seasons come from the server, with ids 1 and 2.
        assertEquals(listOf("1", "2"), info.seriesViewModel.seasonsData.value!!.seasons.map { it.id })
        // Opening a series with no history stores one that starts at season 1, episode 4001.
        assertEquals(SeriesHistory(profileId, "3001", "1", "4001"), app.db.seriesHistoryDao.get(profileId, "3001"))
        assertEquals("Season 1", b.btnSeason.text.toString())
        assertEquals("Episode 1", b.btnEpisode.text.toString())
        // Hidden because no watch record exists for the episode.
        assertEquals(View.GONE, b.resumeView.visibility)
    }

    @Test
    fun favouritesAddThenRemoveAndTheFavouriteAndWatchedCategoriesFollow() {
        var info = app.openInfo()
        val fav = (info.binding as SeriesInfoBinding).favouriteButton
        fav.performClick()
        // The favourite is stored on another thread, so the test polls for it.
        app.waitFor("favourite stored") { app.db.favouriteDao.getIds(profileId, "series").takeIf { it == listOf("3001") } }
        app.waitFor("delete label") { fav.text.takeIf { it == "Delete Fav" } }
        app.back()
        val screen = app.waitFor("series screen") { app.screen as? SeriesFragment }
        // Positions 1 and 2 are rows -7 and -8; both now list the series that was just made a
        // favourite and opened.
        assertEquals(listOf("City Lights"), app.pickCategory(screen, 1))
        assertEquals(listOf("City Lights"), app.pickCategory(screen, 2))

        screen.binding!!.gridView.performItemClick(null, 0, 0)
        info = app.waitFor("info screen") { app.screen as? SeriesInfoFragment }
        val again = (info.binding as SeriesInfoBinding).favouriteButton
        // The label follows the stored favourite, which loads after the screen opens.
        app.waitFor("delete label") { again.text.takeIf { it == "Delete Fav" } }
        again.performClick()
        app.waitFor("favourite removed") { app.db.favouriteDao.getIds(profileId, "series").takeIf { it.isEmpty() } }
        assertEquals("Add Fav", again.text.toString())
    }

    @Test
    fun resumeResetsThePositionAndOpensThePlayer() {
        // A stored watch record with a non-zero position makes the info screen offer resume.
        app.db.watchHistoryDao.insert(SeriesWatchHistory(profileId, "3001", "1", "4001", 20_000L, 60_000L))
        val info = app.openInfo()
        val b = info.binding as SeriesInfoBinding
        app.waitFor("resume offered") { b.resumeView.takeIf { it.visibility == View.VISIBLE } }
        b.resumeButton.performClick()
        app.idle()
        assertTrue(app.screen is SeriesPlayerFragment)
        // Resume stores the episode's position as 0.
        app.waitFor("position reset") { app.db.watchHistoryDao.getWatchHistory(profileId, "3001", "1", "4001").takeIf { it.position == 0L } }
    }

    @Test
    fun aSeasonPickMovesTheHistoryToItsFirstEpisode() {
        val info = app.openInfo()
        val b = info.binding as SeriesInfoBinding
        b.seasonsButton.performClick()
        app.idle()
        val host = NavHostFragment.findNavController(info)
        assertEquals(R.id.seasonFragment, host.currentDestination!!.id)
        // single() fails unless exactly one SeasonFragment is attached to the same manager.
        val season = info.parentFragmentManager.fragments.filterIsInstance<SeasonFragment>().single()
        val list: ListView = (season.binding as FragmentSeasonBinding).season
        assertEquals(2, app.waitFor("seasons") { list.adapter?.count?.takeIf { it > 0 } })
        // Row 1 is season 2.
        list.performItemClick(null, 1, 1)
        app.waitFor("history moved") { app.db.seriesHistoryDao.get(profileId, "3001")?.takeIf { it.seasonId == "2" } }
        // The history moves to 4003, the first episode of season 2.
        assertEquals(SeriesHistory(profileId, "3001", "2", "4003", 1, 0), app.db.seriesHistoryDao.get(profileId, "3001"))
        assertEquals(R.id.seriesInfoFragment, host.currentDestination!!.id)
        app.waitFor("season label") { b.btnSeason.text.takeIf { it == "Season 2" } }
        // Picking a season closes the season screen and returns to the info screen.
        assertFalse(season.isAdded)
    }
}
