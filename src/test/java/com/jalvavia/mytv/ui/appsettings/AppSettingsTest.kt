/*
 * Opens app settings from the main menu as a user does, then checks its four rows. Each row shows
 * a title and its current value joined by " : ". One test picks a player type in the value dialog
 * and expects it saved as JSON under appConfig and shown in the row. It then opens edit
 * categories. The other starts from an unreadable stored config and expects the defaults both
 * shown and written back.
 */
package com.jalvavia.mytv.ui.appsettings

import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.mytv.MainActivity
import com.jalvavia.mytv.config.AppConfig
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.mytv.ui.menu.MainMenuFragment
import com.jalvavia.mytv.ui.settings.SettingsFragment
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.db.TvDatabase
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Job 20: main menu → app settings, its four entries, the value sub-dialog and edit categories. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    lateinit var activity: MainActivity

    /**
     * A profile must be in the database and in generalProfile before the main menu is reached.
     * storedConfig, when given, goes under appConfig in the same edit. commit writes
     * synchronously, so both values are in place before navigating.
     */
    private fun openSettings(storedConfig: String? = null): AppSettingsFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val profile = Profile(name = "demo", url = "http://127.0.0.1:9", username = "demo", password = "demo123")
        TvDatabase.get(activity).profileDao.insert(profile)
        activity.preferences().edit().putString("generalProfile", json.encodeToString(profile))
            .apply { storedConfig?.let { putString("appConfig", it) } }.commit()
        NavHostFragment.findNavController(activity.currentScreen()!!).navigate(R.id.mainMenuFragment)
        ShadowLooper.idleMainLooper()
        (activity.currentScreen() as MainMenuFragment).binding.settingsButton.performClick()
        ShadowLooper.idleMainLooper()
        return activity.currentScreen() as AppSettingsFragment
    }

    /**
     * Builds each row's view straight from the adapter, so every row is read whether laid out or
     * not; each row must be a TextView.
     */
    private fun labels(list: ListView) = (0 until list.adapter.count).map { (list.adapter.getView(it, null, list) as TextView).text.toString() }

    /**
     * Gives "<title> : <value>" from two string resources, the form each row's text must take.
     */
    private fun entry(title: Int, value: Int) = activity.getString(title) + " : " + activity.getString(value)

    /**
     * Expected rows, in order, with no stored config: the classic TV menu, the Exo player, the
     * edit-categories explanation and the simple exit.
     */
    private fun defaults() = listOf(
        entry(R.string.tv_channel_options, R.string.tv_menu_classic), entry(R.string.player_options, R.string.player_exo),
        entry(R.string.edit_categories, R.string.edit_category_explanation), entry(R.string.exit_menu, R.string.exit_simple),
    )

    /**
     * Reads appConfig back; a missing entry becomes an empty string, which the JSON decode
     * rejects.
     */
    private fun storedConfig() = json.decodeFromString<AppConfig>(activity.preferences().getString("appConfig", "")!!)

    @Test
    fun pickedValueIsStoredAndShownAndEditCategoriesOpensSettings() {
        val screen = openSettings()
        assertEquals(defaults(), labels(screen.binding!!.settingsList))
        // Position 1 is the player row; its click opens a dialog listing every PlayerType title in
        // declaration order.
        screen.binding!!.settingsList.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        val values = dialog.findViewById<ListView>(R.id.sub_settings_list)!!
        assertEquals(PlayerType.values().map { activity.getString(it.titleRes) }, labels(values))
        // The second value is expected to be ANDROID_PLAYER. The dialog must end dismissed, not
        // merely hidden.
        values.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        assertTrue("dismissed, not left hidden", shadowOf(dialog).hasBeenDismissed())
        assertEquals(PlayerType.ANDROID_PLAYER, storedConfig().tvConfig!!.playerType)
        assertEquals(entry(R.string.player_options, R.string.player_android), labels(screen.binding!!.settingsList)[1])
        // Position 2, edit categories, navigates to SettingsFragment instead of opening a value
        // dialog.
        screen.binding!!.settingsList.performItemClick(null, 2, 2)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.currentScreen() is SettingsFragment)
    }

    @Test
    fun unreadableConfigIsReplacedByTheDefault() {
        val screen = openSettings("{not json")
        assertEquals(defaults(), labels(screen.binding!!.settingsList))
        // The unreadable text is replaced in storage by a default AppConfig, not left in place.
        assertEquals(AppConfig(), storedConfig())
    }
}
