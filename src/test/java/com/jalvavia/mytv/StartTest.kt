package com.jalvavia.mytv

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvavia.mytv.databinding.FragmentCodeLoginBinding2
import com.jalvavia.mytv.ui.login.CodeLoginFragment
import device.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The start: the activity opens login, which goes straight on to the code login screen. Prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startOpensCodeLoginShowingTheDevice() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val screen = activity.currentScreen() as CodeLoginFragment
        val binding = screen.binding as FragmentCodeLoginBinding2
        assertEquals(DeviceInfo(activity).deviceName, binding.tvTitle.text.toString())
        println("Screen: ${screen.javaClass.simpleName}")
        printTexts(screen.requireView(), "  ")
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
