package com.jalvavia.mytv.ui.loading

import com.formula.homatic.general.R
import com.jalvavia.extension.encode
import com.jalvavia.mytv.ui.login.LoginApp
import com.jalvavia.mytv.ui.tv.TvFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 8: direct loading, the Xtream login with the stored profile on the starts after a loading (no device check). */
@RunWith(RobolectricTestRunner::class)
class DirectLoadingTest {
    private val apps = mutableListOf<LoginApp>()

    @After
    fun stop() = apps.forEach { it.close(); it.stop() }

    /** A loading from the app's start. */
    private fun loading() = LoadingApp().run { runLoading(); stop() }

    /** A new start of the app that finds what the earlier ones stored. */
    private fun nextStart(): LoginApp {
        apps.forEach { it.close() }
        return LoginApp(fresh = false).also { apps += it }
    }

    @Test
    fun theStartsAfterALoadingLogInDirectlyAndStoreTheEncodedCredentials() {
        loading()
        for (start in 1..2) {
            val app = nextStart()
            app.until("TV on start $start") { app.screen is TvFragment }
            assertEquals(R.id.directLoadingFragment, app.after(R.id.codeLoginFragment))
            assertEquals(listOf("demo".encode(), "demo123".encode(), true), app.profile.let { listOf(it.username, it.password, it.loginSucceeded) })
        }
    }

    @Test
    fun aRejectedDirectLoginMarksTheProfileAndReturnsToLogin() {
        loading()
        // The portal has changed the account's password since.
        val data = File.createTempFile("portal", ".json")
        data.writeText(File("stubs/data/portal.json").readText().replace("\"demo123\"", "\"changed\""))
        System.setProperty("stubserver.data", data.path)
        val app = try { nextStart() } finally { System.clearProperty("stubserver.data") }
        app.until("the rejection") { LoadingApp.REJECTED in app.texts() }
        assertEquals(R.id.loginFragment, app.after(R.id.directLoadingFragment))
        assertEquals(listOf("demo", "demo123", false), app.profile.let { listOf(it.username, it.password, it.loginSucceeded) })
    }
}
