/*
 * Checks the category hide lists under app settings for TV, movies and series, with each test
 * starting from open(). open launches MainActivity and stores a demo profile. For each type it
 * stores two categories, the second one hidden, then goes to app settings and opens its row 2.
 * Helpers find the shown list's ListView by walking the view tree and lay it out so its rows exist
 * as CheckBox children. They press rows, keys and buttons as a user would, and results are read as
 * row flags, snackbar texts and the ids the category DAO returns. Saving runs partly off the main
 * thread, so checks on stored data poll through idle(until).
 */
package com.jalvavia.mytv.ui.settings

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.mytv.MainActivity
import com.jalvavia.mytv.databinding.HideCategoryListBinding
import com.jalvavia.mytv.ui.appsettings.AppSettingsFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.db.TvDatabase
import kotlinx.serialization.encodeToString
import mapper.CategoryMapper
import com.jalvavia.xstream.api.model.category.Category as XCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 21: app settings → edit categories; the TV, movie and series hide lists, their save rules and exit-save dialog. */
@RunWith(RobolectricTestRunner::class)
class CategoryHideListTest {
    /**
     * Set by open(), which each test calls first.
     */
    lateinit var activity: MainActivity
    lateinit var db: TvDatabase
    lateinit var profileId: String

    private fun open() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        db = TvDatabase.get(activity)
        val profile = Profile(name = "demo", url = "http://127.0.0.1:9", username = "demo", password = "demo123")
        db.profileDao.insert(profile)
        profileId = profile.id.toString()
        activity.preferences().edit().putString("generalProfile", json.encodeToString(profile)).commit()
        // Hides categories 2, 11 and 21, so each list's flags start as true for the three built-in
        // rows and the first category, and false for the second.
        listOf(CategoryType.TV to listOf("1", "2"), CategoryType.MOVIE to listOf("10", "11"), CategoryType.SERIES to listOf("20", "21"))
            .forEach { (type, ids) ->
                db.categoryDao.insert(CategoryMapper.mapCategories(profileId, ids.map { XCategory(it, "Cat $it") }, type)
                    .onEach { it.show = it.id != ids[1] })
            }
        NavHostFragment.findNavController(activity.currentScreen()!!).navigate(R.id.appSettingsFragment)
        idle()
        (activity.currentScreen() as AppSettingsFragment).binding!!.settingsList.performItemClick(null, 2, 2)
        idle()
    }

    /** Runs the main looper a few times, or until [until] holds (at most 5 s), for work on other threads. */
    private fun idle(until: () -> Boolean = { true }) {
        // At least four idles run before until is checked. After 250 rounds of 20 ms it returns
        // without failing, leaving the check to the caller.
        for (i in 0 until 250) { ShadowLooper.idleMainLooper(); if (i >= 3 && until()) return; Thread.sleep(20) }
    }

    /**
     * Laying out the list makes it build its row views; rows() reads only those children.
     */
    private fun list() = views(hideList().requireView()).filterIsInstance<ListView>().first()
        .apply { measure(1000, 4000); layout(0, 0, 1000, 4000) }

    private fun hideList(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.settings_frame_layout)!!

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun rows() = list().let { l -> (0 until l.childCount).map { l.getChildAt(it) as CheckBox } }

    private fun flags() = rows().map { it.isChecked }

    /** Ticks exactly the rows given, as a user clicks them. */
    private fun tick(vararg names: String) = rows().forEach { if (it.isChecked != (it.text in names)) it.performClick() }

    /** Selects [row] of the focused list and presses the remote's centre key, through the activity's window. */
    private fun centre(row: Int) {
        list().apply { requestFocus(); setSelection(row) }
        // Called again so the list is laid out with the new selection before the key arrives.
        list()
        // Down and up go through the activity, so the key reaches the focused list as it would
        // from a remote.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_CENTER)) }
        idle()
    }

    private fun click(text: String, root: View = activity.window.decorView) {
        // Takes the first Button whose text equals text; throws if no such button is shown under
        // root.
        views(root).filterIsInstance<Button>().first { it.text == text }.performClick()
        idle()
    }

    private fun movieButton(pick: HideCategoryListBinding.() -> View) {
        (hideList() as MovieCategoryHideListFragment).binding!!.pick().performClick()
        idle()
    }

    private fun snackbars() = views(activity.window.decorView)
        .filter { it.id == com.google.android.material.R.id.snackbar_text }.map { (it as TextView).text.toString() }

    /** The newest snackbar says [text], once the one before it (maybe an earlier test's) has gone (at most 10 s of the
     *  clock, and 5 s for the save's work on other threads). */
    private fun assertSnackbar(text: String) {
        for (i in 0 until 100) if (snackbars().lastOrNull() != text) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertEquals(text, snackbars().lastOrNull())
    }

    /**
     * Ids of the categories the DAO returns for this profile and type, which the tests compare
     * with what was ticked.
     */
    private fun shown(type: CategoryType) = db.categoryDao.getCategories(profileId, type, false).map { it.id }

    @Test
    fun tvListShowsFlagsSelectsAllAndSaves() {
        open()
        assertTrue(hideList() is TvCategoryHideListFragment)
        assertEquals(listOf("All", "Favorites", "Recently watched", "Cat 1", "Cat 2"), rows().map { it.text.toString() })
        assertEquals(listOf(true, true, true, true, false), flags())
        click("Show all")
        assertEquals(List(5) { true }, flags())
        tick("All", "Cat 2")
        click("Save")
        assertSnackbar("Saved Successfully!")
        // All is stored as -1, next to Cat 2.
        idle { shown(CategoryType.TV) == listOf("-1", "2") }
        assertEquals(listOf("-1", "2"), shown(CategoryType.TV))
    }

    @Test
    fun tvSaveRules() {
        open()
        val stored = shown(CategoryType.TV)
        // With nothing ticked, and then with only built-in rows ticked, the save is refused.
        tick()
        click("Save")
        assertSnackbar("You must select at least a category!")
        tick("All", "Recently watched")
        click("Save")
        assertSnackbar("You can't select only custom categories!")
        // Favorites and Cat 1 are refused while Favorites has no channels.
        tick("Favorites", "Cat 1")
        click("Save")
        assertSnackbar("There is no channels in Favorite categories")
        idle()
        // None of the refused saves changed the stored categories.
        assertEquals(stored, shown(CategoryType.TV))
        // A channel saved under -2, Favorites, lets the same pick be saved.
        db.channelDao.saveChannels(profileId, "-2", listOf(Channel(uniqueId = "7", profileId = profileId, title = "News")))
        // Reopening the TV tab reloads the list before ticking.
        click("TV")
        tick("Favorites", "Cat 1")
        click("Save")
        assertSnackbar("Saved Successfully!")
        idle { shown(CategoryType.TV) == listOf("-2", "1") }
        assertEquals(listOf("-2", "1"), shown(CategoryType.TV))
    }

    @Test
    fun movieAndSeriesListsSelectAllOrNoneAndSave() {
        open()
        click("Movies")
        assertTrue(hideList() is MovieCategoryHideListFragment)
        assertEquals(listOf(true, true, true, true, false), flags())
        tick()
        movieButton { saveSelectedBtn }
        assertSnackbar("You must select at least a category!")
        // deleteSelectedBtn ticks every row, as the flags below show.
        movieButton { deleteSelectedBtn }
        assertEquals(List(5) { true }, flags())
        movieButton { saveSelectedBtn }
        assertSnackbar("Saved Successfully!")
        idle { shown(CategoryType.MOVIE).size == 5 }
        // The movie built-in rows are -6 to -8, followed by both categories.
        assertEquals(listOf("-6", "-7", "-8", "10", "11"), shown(CategoryType.MOVIE))

        click("Series")
        assertTrue(hideList() is SeriesCategoryHideListFragment)
        assertEquals(listOf(true, true, true, true, false), flags())
        click("Hide all")
        assertEquals(List(5) { false }, flags())
        tick("Cat 21")
        click("Save")
        // Series saves with only Cat 21 ticked; no snackbar is checked here.
        idle { shown(CategoryType.SERIES) == listOf("21") }
        assertEquals(listOf("21"), shown(CategoryType.SERIES))
    }

    @Test
    fun centreKeyOnARowFlipsItsFlagOnEachList() {
        open()
        listOf("TV", "Movies", "Series").forEach { tab ->
            click(tab)
            // Row 4 is each list's hidden category, so the key shows it; row 0, All, is then
            // hidden.
            centre(4)
            assertEquals(tab, List(5) { true }, flags())
            centre(0)
            assertEquals(tab, listOf(false, true, true, true, true), flags())
        }
    }

    @Test
    fun backAsksBeforeLeavingWithoutSaving() {
        open()
        // This is an unsaved change, so Back asks before leaving.
        tick("Cat 1")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        click("Cancel", dialog.window!!.decorView)
        assertFalse(dialog.isShowing)
        // Cancel keeps the hide list screen.
        assertTrue(activity.currentScreen() is SettingsFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val again = ShadowDialog.getLatestDialog()
        click("Exit", again.window!!.decorView)
        assertFalse(again.isShowing)
        assertTrue(activity.currentScreen() is AppSettingsFragment)
        // Exit leaves without saving, so the TV list still shows its three built-in rows and Cat
        // 1.
        assertEquals(listOf("-1", "-2", "-3", "1"), shown(CategoryType.TV))
        (activity.currentScreen() as AppSettingsFragment).binding!!.settingsList.performItemClick(null, 2, 2)
        idle()
        // Reopened, the list shows the stored flags again, without the dropped change.
        assertEquals(listOf(true, true, true, true, false), flags())
    }
}
