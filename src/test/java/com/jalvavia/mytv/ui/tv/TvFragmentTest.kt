package com.jalvavia.mytv.ui.tv

import android.view.ViewGroup
import com.formula.homatic.general.R
import com.jalvavia.mytv.ui.loading.LoadingApp
import com.jalvavia.mytv.ui.menu.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: the TV destination shows the active profile and leads to the main menu (its button, or Back). */
@RunWith(RobolectricTestRunner::class)
class TvFragmentTest {
    @Test
    fun tvShowsTheProfileAndOpensTheMainMenu() {
        val app = LoadingApp()
        try {
            app.runLoading()
            val tv = app.screen as TvFragment
            assertEquals("TV - ${app.profile.name} 2031-01-01", tv.headerView.text.toString())
            (tv.headerView.parent as ViewGroup).getChildAt(2).performClick()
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
