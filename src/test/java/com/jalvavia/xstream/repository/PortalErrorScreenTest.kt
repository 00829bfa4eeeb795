/*
 * Starts the whole app under Robolectric with an application whose preferences lookup throws a
 * LinkageError whenever XstreamRepository asks for the repository settings, then follows where a
 * stored direct-login profile leads. A destination listener records each screen id while the test
 * pumps the main looper. Afterwards the test checks the order of screens, the flag saved in the
 * profile, and the snackbar text found by walking the window's views.
 */
package com.jalvavia.xstream.repository

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.mytv.App
import com.jalvavia.mytv.MainActivity
import com.jalvavia.tvmanager.data.Profile
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app, where every portal call fails with an Error (not an Exception) as it reads its server setting. */
class BrokenPortalApp : App() {
    override fun getSharedPreferences(name: String?, mode: Int): SharedPreferences {
        // Looks at the current call stack, so only reads made with XstreamRepository on it fail;
        // the rest of the app gets the real preferences.
        if (name == RepositoryConfig.PREFS && Throwable().stackTrace.any { it.className == XstreamRepository::class.java.name })
            throw LinkageError("portal client broken")
        return super.getSharedPreferences(name, mode)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BrokenPortalApp::class)
class PortalErrorScreenTest {
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun portalErrorReachesDirectLoadingWhichMarksTheProfileAndReturnsToLogin() {
        System.clearProperty(RepositoryConfig.XSTREAM_URL)
        val profile = Profile(name = "Living", url = "http://portal.test", username = "demo", password = "demo123", directLogin = true)
        val prefs = RuntimeEnvironment.getApplication().preferences()
        // commit writes at once, so the profile is stored before the activity starts and reads it.
        prefs.edit().putString("generalProfile", json.encodeToString(profile)).commit()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seen = mutableListOf<Int>()
        NavHostFragment.findNavController(activity.currentScreen()!!).addOnDestinationChangedListener { _, d, _ -> seen += d.id }
        val end = System.currentTimeMillis() + 10_000
        while (R.id.loginFragment !in seen) {
            assertTrue("no return to login; went through $seen", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            // The wall-clock sleep lets work off the main thread progress between idles; the loop
            // gives up after 10 seconds.
            Thread.sleep(10)
        }
        // indexOf answers -1 for a missing id, so this passes only when direct loading was seen
        // before the first login.
        assertTrue("$seen", seen.indexOf(R.id.directLoadingFragment) in 0 until seen.indexOf(R.id.loginFragment))
        assertEquals(false, json.decodeFromString<Profile>(prefs.getString("generalProfile", "")!!).loginSucceeded)
        // The snackbar may wait (the clock moving on) for an earlier test's one to go: the manager is shared.
        val snackbar = { texts(activity.window.decorView).any { it.startsWith("Your portal can't login!") } }
        // At most 50 steps of 100 ms, so up to 5 seconds of looper time.
        for (i in 0 until 50) if (!snackbar()) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(snackbar())
    }
}
