/*
 * Drives the app from loading to the TV screen, checks the header text and that the header's third
 * sibling holds focus, then reaches the main menu twice: by pressing the centre key, and by
 * pressing Back after reopening the TV screen. The app is stopped in finally, so a failing
 * assertion still releases it.
 */
package com.jalvavia.mytv.ui.tv

import android.view.KeyEvent
import android.view.ViewGroup
import com.formula.homatic.general.R
import com.jalvavia.mytv.ui.loading.LoadingApp
import com.jalvavia.mytv.ui.menu.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: the TV destination shows the active profile and leads to the main menu (its focused button, or Back). */
@RunWith(RobolectricTestRunner::class)
class TvFragmentTest {
    @Test
    fun tvShowsTheProfileAndOpensTheMainMenu() {
        val app = LoadingApp()
        try {
            app.runLoading()
            val tv = app.screen as TvFragment
            assertEquals("TV - ${app.profile.name} 2031-01-01", tv.headerView.text.toString())
            assertTrue((tv.headerView.parent as ViewGroup).getChildAt(2).isFocused)
            // Down then up, because a view performs its click on the centre key's up event.
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { app.activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_CENTER)) }
            app.idle()
            assertTrue(app.screen is MainMenuFragment)
            app.open(R.id.tvFragment)
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.idle()
            assertTrue(app.screen is MainMenuFragment)
        } finally {
            app.stop()
        }
    }
}
