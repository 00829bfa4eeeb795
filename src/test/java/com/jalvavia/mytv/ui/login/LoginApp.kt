package com.jalvavia.mytv.ui.login

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.mytv.MainActivity
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.db.TvDatabase
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * The app from its start against the stand-in servers: [stored] is the "generalProfile" left by an earlier run,
 * [settings] extra system-property settings; [onLoginView] sees the login screen's view as the start creates it;
 * a start that is not [fresh] finds what the earlier ones stored.
 */
class LoginApp(stored: Profile? = null, needRefresh: Boolean = false, settings: Map<String, String> = emptyMap(),
               private val onLoginView: (LoginFragment) -> Unit = {}, fresh: Boolean = true) {
    private var onLoginStarted: (LoginFragment) -> Unit = {}
    val server: StubServer = StubServer.start(0)
    val visited = mutableListOf<Int>()
    val activity: MainActivity
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val crashes = mutableListOf<Throwable>()

    init {
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        KEYS.forEach { System.clearProperty(it) }
        listOf(RepositoryConfig.XSTREAM_URL, RepositoryConfig.FORMULA_URL, RepositoryConfig.BACKUP_URL).forEach { System.setProperty(it, server.url()) }
        settings.forEach { (k, v) -> System.setProperty(k, v) }
        RuntimeEnvironment.getApplication().preferences().edit().apply {
            if (fresh) clear()
            putBoolean("needRefresh", needRefresh)
            if (stored != null) putString("generalProfile", json.encodeToString(stored))
        }.commit()
        activity = controller.create().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        NavHostFragment.findNavController(host).addOnDestinationChangedListener { _, d, _ -> visited += d.id }
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, b: Bundle?) { if (f is LoginFragment) onLoginView(f) }
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f is LoginFragment) onLoginStarted(f) }
        }, false)
        controller.start().postCreate(null).resume().visible()
        idle()
    }

    val screen: Fragment get() = activity.currentScreen()!!
    val profile: Profile get() = json.decodeFromString(activity.preferences().getString("generalProfile", "")!!)
    val profiles: List<Profile> get() = TvDatabase.get(activity).profileDao.getAll()
    val where: Int get() = visited.last()

    /** Where the app went from [screen]. */
    fun after(screen: Int) = visited[visited.indexOf(screen) + 1]

    /** Back to the login screen, as a failed loading or the main menu goes; [onLogin] sees it while it shows its list. */
    fun reopenLogin(onLogin: (LoginFragment) -> Unit) {
        onLoginStarted = onLogin
        NavHostFragment.findNavController(screen).navigate(R.id.loginFragment)
        idle()
        onLoginStarted = {}
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** Waits (at most 10 s) for background work, running the main looper (its clock moved on) meanwhile. */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The texts on show in every window of the activity (screens, snackbars, dialogs). */
    fun texts(root: View = activity.window.decorView): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Ends the activity, so that its work in flight stops before another start changes the stored state. */
    fun close() { if (!activity.isDestroyed) controller.pause().stop().destroy() }

    /** Stops the servers; a crash of the app's main thread meanwhile fails the test. */
    fun stop() {
        server.stop()
        KEYS.forEach { System.clearProperty(it) }
        Thread.currentThread().uncaughtExceptionHandler = null
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    companion object {
        val KEYS = listOf(RepositoryConfig.XSTREAM_URL, RepositoryConfig.FORMULA_URL, RepositoryConfig.BACKUP_URL, FormulaRepository.TYPE_KEY)
    }
}
