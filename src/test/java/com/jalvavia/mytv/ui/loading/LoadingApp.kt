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
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.mytv.MainActivity
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.db.TvDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** The app against the stand-in servers ([settings]: system properties), with [profile] (given the portal URL) stored as login stores it. */
class LoadingApp(profile: (url: String) -> Profile, settings: Map<String, String?> = emptyMap()) {
    val server: StubServer = StubServer.start(0)
    private val keys = settings.keys + RepositoryConfig.FORMULA_URL
    val activity: MainActivity
    val db: TvDatabase

    init {
        keys.forEach { System.clearProperty(it) }
        System.setProperty(RepositoryConfig.FORMULA_URL, server.url())
        settings.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        db = TvDatabase.get(activity)
        val stored = profile(server.url())
        db.profileDao.insert(stored)
        activity.preferences().edit().putString("generalProfile", json.encodeToString(stored)).commit()
    }

    val screen: Fragment get() = activity.currentScreen()!!
    val profile: Profile get() = json.decodeFromString(activity.preferences().getString("generalProfile", "")!!)

    fun open(destination: Int): Fragment {
        NavHostFragment.findNavController(screen).navigate(destination)
        idle()
        return screen
    }

    /** Opens loading; the remote-config device check refuses (the activity finishes), then the chain runs behind it as
     *  LoadingFragment starts it, on the fragment's state. [onText] sees the progress text at each poll. */
    fun runLoading(onText: (String) -> Unit = {}): LoadingFragment {
        val fragment = open(com.formula.homatic.general.R.id.loadingFragment) as LoadingFragment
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
        server.stop()
        keys.forEach { System.clearProperty(it) }
    }

    companion object {
        const val REJECTED = "Your portal can't login! Please check your portal's info"
    }
}
