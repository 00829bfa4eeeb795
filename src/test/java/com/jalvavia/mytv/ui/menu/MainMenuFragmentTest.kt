/*
 * Runs the loading job through LoadingApp, then reopens the main menu and checks its labels and
 * where each button leads.
 */
package com.jalvavia.mytv.ui.menu

import android.view.View
import com.formula.homatic.general.R
import com.jalvavia.mytv.databinding.FragmentMainMenuBinding
import com.jalvavia.mytv.ui.loading.LoadingApp
import com.jalvavia.mytv.ui.tv.TvFragment
import device.DeviceInfo
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: the main menu shows the device and the expiry date that loading stored; its buttons open TV, movies, series and settings; Back goes to TV. */
@RunWith(RobolectricTestRunner::class)
class MainMenuFragmentTest {
    @Test
    fun menuShowsTheDeviceAndItsButtonsLeadOn() {
        val app = LoadingApp()
        // try/finally makes app.stop run even when an assertion fails.
        try {
            app.runLoading()
            val menu = app.open(R.id.mainMenuFragment) as MainMenuFragment
            val binding = menu.binding as FragmentMainMenuBinding
            val device = DeviceInfo(app.activity)
            // The expiry text comes from what the loading job stored.
            assertEquals(listOf(device.deviceName, "Mac: ${device.macAddress}", "Expire date: 2031-01-01"),
                listOf(binding.deviceName, binding.macAddress, binding.expireDate).map { it.text.toString() })
            val buttons = mapOf(
                R.id.tv_button to R.id.tvFragment, R.id.movie_button to R.id.movieFragment,
                R.id.series_button to R.id.seriesFragment, R.id.settings_button to R.id.appSettingsFragment,
            )
            for ((button, destination) in buttons) {
                // The menu is reopened before each click, because the previous click left it.
                app.open(R.id.mainMenuFragment).requireView().findViewById<View>(button)!!.performClick()
                app.idle()
                // The destination is read from the NavController rather than from the fragment
                // type.
                assertEquals(destination, NavHostFragment.findNavController(app.screen).currentDestination!!.id)
            }
            app.open(R.id.mainMenuFragment)
            // Back from the menu ends on the TV screen.
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.idle()
            assertTrue(app.screen is TvFragment)
        } finally {
            app.stop()
        }
    }
}
