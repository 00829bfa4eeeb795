/*
 * Drives the series screen through a fresh SeriesApp for each test. It covers the category list,
 * picks and their counts, the search key and button, Back with a loaded or an empty list, and
 * SeriesStateObserver's filtering of portal series.
 */
package com.jalvavia.mytv.ui.series

import android.view.KeyEvent
import android.widget.EditText
import android.widget.GridView
import com.formula.homatic.general.R
import com.jalvavia.mytv.databinding.ListBinding
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragment
import com.jalvavia.mytv.ui.series.search.SeriesSearchFragment
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.xstream.api.model.series.XstreamSeries
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import resource.Resource

/** Jobs 15 and 16: the series screen (categories, grid, count, codes, Back) and the series search. */
@RunWith(RobolectricTestRunner::class)
class SeriesScreenTest {
    private val app = SeriesApp()

    @After
    fun stop() = app.stop()

    @Test
    fun categoriesListedAndAPickShowsItsPortalSeriesWithTheCount() {
        val screen = app.openSeries()
        val list = (screen.binding as ListBinding).listView
        // Three built-in rows, -6 to -8, come before the portal's categories 20 and 21.
        assertEquals(listOf("-6", "-7", "-8", "20", "21"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as Category).id })
        assertEquals(listOf("City Lights"), app.pickCategory(screen, 3))
        assertEquals(1, screen.seriesViewModel.seriesCount.value)
        // Category 21 holds Wild Planet.
        assertEquals(listOf("Wild Planet"), app.pickCategory(screen, 4))

        // Key code 10083, sent through the activity, opens the series search.
        app.activity.onKeyDown(10083, KeyEvent(KeyEvent.ACTION_DOWN, 10083))
        app.idle()
        assertTrue(app.screen is SeriesSearchFragment)
        app.back()
        val again = app.waitFor("series screen") { app.screen as? SeriesFragment }
        // Returning from search keeps the last category's grid.
        assertEquals(listOf("Wild Planet"), app.gridNames(again))
        app.back()
        assertTrue("Back with a loaded list leaves", app.screen !is SeriesFragment)
    }

    @Test
    fun anEmptyCategoryShowsItsMessageAndBackStaysOnTheList() {
        val screen = app.openSeries()
        // Row 1 has no series in a fresh app.
        assertEquals(emptyList<String>(), app.pickCategory(screen, 1))
        assertEquals(0, screen.seriesViewModel.seriesCount.value)
        assertTrue(screen.isEmpty)
        assertEquals(app.activity.getString(R.string.empty_list_message), ShadowToast.getTextOfLatestToast())
        app.back()
        assertTrue(app.screen === screen)
        // With an empty list, Back stays on the screen and moves focus to the categories.
        assertTrue((screen.binding as ListBinding).listView.hasFocus())
    }

    @Test
    fun profileFilterKeepsSeriesWithAnIdOnceWhileTheCountIsThePortals() {
        val screen = app.openSeries()
        // Two entries share id 1, and the third has no id.
        val portal = listOf(XstreamSeries(name = "A", seriesId = 1), XstreamSeries(name = "A again", seriesId = 1), XstreamSeries(name = "no id"))
        // Feeds the observer a portal result directly, without a server call.
        SeriesStateObserver(screen).onChanged(Resource.success(portal))
        app.idle()
        assertEquals(3, screen.seriesViewModel.seriesCount.value)
        // The grid keeps only the first entry for id 1 and drops the one without an id, while the
        // count is all three.
        assertEquals(listOf("A"), app.gridNames(screen))
    }

    @Test
    fun searchFiltersByNameFromThreeLettersAndAPickOpensItsInfo() {
        val screen = app.openSeries()
        (screen.binding as ListBinding).includedHeader.button.performClick()
        app.idle()
        val search = app.screen as SeriesSearchFragment
        val input = search.requireView().findViewById<EditText>(R.id.series_search_input)!!
        val grid = search.requireView().findViewById<GridView>(R.id.series_search_grid)!!
        // The text is set again on each poll until the portal series have loaded; wIL matches Wild
        // Planet regardless of case.
        app.waitFor("portal series") { input.setText("wIL"); app.idle(); grid.adapter.count.takeIf { it == 1 } }
        input.setText("wi")
        // Two letters are too few to filter, so the grid is empty.
        assertEquals(0, grid.adapter.count)
        input.setText("planet")
        // planet matches inside the name, so the first row is Wild Planet.
        grid.performItemClick(null, 0, 0)
        app.idle()
        val info = app.screen as SeriesInfoFragment
        assertEquals("3002", info.seriesViewModel.selectedSeries.value!!.seriesId)
        app.waitFor("info shown") { info.requireView().findViewById<android.widget.TextView>(R.id.series_name)!!.text.takeIf { it == "Wild Planet" } }
    }
}
