package com.jalvavia.mytv.ui.loading

import com.formula.homatic.general.R
import com.jalvavia.extension.encode
import com.jalvavia.mytv.ui.login.CodeLoginFragment
import com.jalvavia.mytv.ui.tv.TvFragment
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.ProfileType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: direct loading, the Xtream login with the stored profile (no device check on this screen). */
@RunWith(RobolectricTestRunner::class)
class DirectLoadingTest {
    private var app: LoadingApp? = null

    @After
    fun stop() { app?.stop() }

    private fun load(password: String): LoadingApp {
        val app = LoadingApp({ Profile(name = "Direct", url = it, username = "demo", password = password, type = ProfileType.XTREAM) })
        this.app = app
        app.open(R.id.directLoadingFragment)
        app.waitFor("direct loading to leave") { app.screen.takeIf { it !is DirectLoadingFragment } }
        return app
    }

    @Test
    fun successStoresTheEncodedCredentialsAndOpensTv() {
        val app = load("demo123")
        assertTrue(app.screen is TvFragment)
        assertEquals(listOf("demo".encode(), "demo123".encode(), true), app.profile.let { listOf(it.username, it.password, it.loginSucceeded) })
    }

    @Test
    fun rejectionMarksTheLoginFailedAndReturnsToLogin() {
        val app = load("wrong")
        assertTrue(app.screen is CodeLoginFragment)
        assertEquals(listOf("demo", "wrong", false), app.profile.let { listOf(it.username, it.password, it.loginSucceeded) })
        assertTrue(LoadingApp.REJECTED in app.texts())
    }
}
