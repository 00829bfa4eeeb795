/*
 * Starts MainActivity with the Xtream, Formula and backup URL properties all pointed at one
 * StubServer. It drains the main looper and checks that the current screen is CodeLoginFragment,
 * with this device's name as its title. It then prints every visible, non-empty text view on that
 * screen, so the run's output shows what a user would see. The After hook clears the properties
 * and stops the server.
 */
package com.jalvavia.mytv

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.mytv.databinding.FragmentCodeLoginBinding
import com.jalvavia.mytv.ui.login.CodeLoginFragment
import device.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** The start: the activity opens login, which goes straight on to the code login screen. Prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The stand-in portal, activation and backup servers; the settings point the app at them. */
    private val servers = StubServer.start(0)
    private val settings = listOf(RepositoryConfig.XSTREAM_URL, RepositoryConfig.FORMULA_URL, RepositoryConfig.BACKUP_URL)

    @After
    fun stopServers() {
        settings.forEach { System.clearProperty(it) }
        servers.stop()
    }

    @Test
    fun startOpensCodeLoginShowingTheDevice() {
        settings.forEach { System.setProperty(it, servers.url()) }
        println("Stand-in servers at ${servers.url()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work queued during setup, so the current screen is read only after it has
        // changed.
        ShadowLooper.idleMainLooper()
        val screen = activity.currentScreen() as CodeLoginFragment
        val binding = screen.binding as FragmentCodeLoginBinding
        assertEquals(DeviceInfo(activity).deviceName, binding.tvTitle.text.toString())
        println("Screen: ${screen.javaClass.simpleName}")
        printTexts(screen.requireView(), "  ")
    }

    private fun printTexts(view: View, indent: String) {
        // An invisible view ends the walk for its whole subtree. Children of a visible group are
        // visited in order, all at the same indent.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
