package com.jalvavia.mytv.ui.loading

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.jalvavia.extension.FTypes
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.mytv.MainActivity
import com.jalvavia.mytv.databinding.FragmentCodeLoginBinding
import com.jalvavia.mytv.ui.login.CodeLoginFragment
import com.jalvavia.mytv.ui.login.LoginApp
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.db.TvDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * The app from its start against the stand-in servers ([settings]: system properties, a null one cleared), where
 * [login] makes the connection as a user does (by default the code login's button with the code on show), so that
 * the app stores its profile and opens loading.
 */
class LoadingApp(private val settings: Map<String, String?> = emptyMap(), login: (LoginApp) -> Unit = CODE_LOGIN) {
    val start = LoginApp(settings = settings.filterValues { it != null }.mapValues { it.value!! })
    val server: StubServer = start.server
    val activity: MainActivity = start.activity
    val db: TvDatabase = TvDatabase.get(activity)

    init {
        settings.filterValues { it == null }.keys.forEach { System.clearProperty(it) }
        login(start)
        start.idle()
    }

    val screen: Fragment get() = activity.currentScreen()!!
    /** Every text that was on show while [runLoading] waited (a snackbar may time out before the wait ends). */
    val seen = mutableSetOf<String>()
    val profile: Profile get() = json.decodeFromString(activity.preferences().getString("generalProfile", "")!!)

    fun open(destination: Int): Fragment {
        NavHostFragment.findNavController(screen).navigate(destination)
        idle()
        return screen
    }

    /** The loading that the login opened: the remote-config device check refuses (the activity finishes), then the
     *  chain runs behind it as LoadingFragment starts it, on the fragment's state. [onText] sees the progress text. */
    fun runLoading(onText: (String) -> Unit = {}): LoadingFragment {
        val fragment = waitFor("loading") { screen as? LoadingFragment }
        assertTrue("device check refused", activity.isFinishing && fragment.loginJob.isCancelled)
        val id = profile.id.toString()
        val isFx = Ref.BooleanRef().apply { element = fragment.formulaRepository.type == FTypes.FX }
        fragment.loginJob = fragment.lifecycleScope.launch {
            LoadingFragmentCollectJob(
                fragment.categorySortRepository.loadSortOrder(id), fragment.tvSortRepository.loadSortOrder(id), fragment, isFx
            ).run()
        }
        waitFor("loading to finish") {
            if (fragment.view != null) onText((fragment.binding as com.jalvavia.mytv.databinding.SpinnerTextBinding).testView.text.toString())
            seen += texts()
            screen.takeIf { it !== fragment && !fragment.loginJob.isActive }
        }
        return fragment
    }

    /** Polls (main looper idled, its clock moved on) until [value] gives non-null, for at most 10 s. */
    fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what on ${runCatching { screen }}")
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** The texts on show in the activity's window (snackbars included). */
    fun texts(): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view is TextView) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    fun stop() {
        start.close()
        start.stop()
        settings.keys.forEach { System.clearProperty(it) }
    }

    companion object {
        const val REJECTED = "Your portal can't login! Please check your portal's info"

        /** The code login's button, with the code on show. */
        val CODE_LOGIN: (LoginApp) -> Unit = { ((it.screen as CodeLoginFragment).binding as FragmentCodeLoginBinding).btnLoginCode.performClick() }
    }
}
