/*
 * Drives the login jobs and the exit dialogs by starting the whole app through LoginApp, then
 * checking the destinations it visited, the widgets on show, the profile stored in preferences and
 * the rows in TvDatabase. The app helper closes every earlier LoginApp before it starts a new one,
 * so work still in flight cannot change the stored state that the next start reads. A test that
 * needs the profile an earlier start saved passes fresh = false, which keeps the preferences
 * instead of clearing them. Profile names carry the unique suffix, so lookups by name match only
 * the rows this test made.
 */
package com.jalvavia.mytv.ui.login

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.formula.homatic.general.R
import com.jalvavia.check.NativeLib
import com.jalvavia.device.repository.DeviceRepository
import com.jalvavia.extension.preferences
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.mytv.databinding.BaseChoiceBinding
import com.jalvavia.mytv.databinding.ConnectionFormBinding
import com.jalvavia.mytv.databinding.FragmentCodeLoginBinding
import com.jalvavia.mytv.databinding.FragmentLoginBinding
import com.jalvavia.mytv.databinding.XtreamConnectionBinding
import com.jalvavia.mytv.helper.service.HelperService
import com.jalvavia.mytv.helper.service.InternetTestService
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionAddFragment
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.ProfileType
import com.jalvavia.tvmanager.db.TvDatabase
import device.DeviceInfo
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Login jobs 1 to 6 and the exit dialogs (26), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val apps = mutableListOf<LoginApp>()
    /**
     * Nanosecond suffix for profile names; single, first and none lookups by name then cannot hit
     * rows that are already in the database.
     */
    private val unique = "${System.nanoTime()}"

    /**
     * Closes each earlier app before it builds the new one. fx sets FormulaRepository.TYPE_KEY to
     * "FX" as a system property; without it, no extra settings are passed.
     */
    private fun app(stored: Profile? = null, needRefresh: Boolean = false, fx: Boolean = false, fresh: Boolean = true, onLoginView: (LoginFragment) -> Unit = {}) =
        apps.forEach { it.close() }.let {
            LoginApp(stored, needRefresh, if (fx) mapOf(FormulaRepository.TYPE_KEY to "FX") else emptyMap(), onLoginView, fresh)
        }.also { apps += it }

    /**
     * Each app is closed before its server stops, and stop rethrows the first main-thread crash it
     * recorded, so a crash during the test fails it here.
     */
    @After
    fun stop() = apps.forEach { it.close(); it.stop() }

    /**
     * Depth-first search for a Button whose text is exactly the given text. runCatching skips
     * children that throw, and firstNotNullOf throws NoSuchElementException when no child matches.
     */
    private fun View.button(text: String): Button = when {
        this is Button && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).button(text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }

    @Test
    fun startHidesTheListWidgetsAndGoesOnToCodeLogin() {
        // Filled when the login view is created, before the app moves on to code login, so it
        // records the visibilities of that moment.
        var shown: List<Int>? = null
        val app = app(onLoginView = { login ->
            val b = login.binding as FragmentLoginBinding
            shown = listOf(b.addButton, b.actionButton, b.hintText, b.titleText, b.profileRecycler, b.profileGrid).map { it.visibility }
        })
        // At creation only the profile grid is visible; the other five widgets are GONE.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE), shown)
        // Login then code login, with no destination in between.
        assertEquals(listOf(R.id.loginFragment, R.id.codeLoginFragment), app.visited)
        assertTrue(app.screen is CodeLoginFragment)
    }

    private fun codeLogin(app: LoginApp) = (app.screen as CodeLoginFragment).binding as FragmentCodeLoginBinding

    @Test
    fun codeLoginShowsTheDeviceAndSavesTheConnectionWithTheCodeOnShow() {
        val app = app()
        val b = codeLogin(app)
        val device = DeviceInfo(app.activity)
        // The title shows the device name, the login button the device id, and the code field the
        // fixed code.
        assertEquals(listOf(device.deviceName, device.deviceId, "8888888888"), listOf(b.tvTitle, b.btnLoginCode, b.tvCode).map { it.text.toString() })
        assertEquals(View.VISIBLE, b.loadingShape3.visibility)
        b.loadingShape3.performClick()
        // The click on loadingShape3 starts the system settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app.activity).nextStartedActivity.action)
        // Snapshot of the rows, so the profile the click saves can be found by set difference.
        val before = app.profiles

        b.btnLoginCode.performClick()
        app.until("loading") { app.where == R.id.loadingFragment }
        // single fails unless the click added exactly one row.
        val saved = (app.profiles - before).single()
        // tvNumber, activeCode and token all take the code on show.
        assertEquals(listOf(ProfileType.FORMULA, true, "8888888888", "8888888888", "8888888888"),
            listOf(saved.type, saved.directLogin, saved.tvNumber, saved.activeCode, saved.token))
        assertTrue(saved.name!!.startsWith("Formula Connection"))
        // The same profile is also written to preferences as generalProfile.
        assertEquals(saved, app.profile)
    }

    @Test
    fun codeLoginRoutesTheStoredProfileByDirectLoginAndNeedRefresh() {
        // The first start saves a profile through code login; the next two starts keep it because
        // fresh is false.
        app().run { codeLogin(this).btnLoginCode.performClick(); idle() }
        // needRefresh true sends code login to the loading screen, and false sends it to the
        // direct loading screen.
        assertEquals(R.id.loadingFragment, app(needRefresh = true, fresh = false).after(R.id.codeLoginFragment))
        assertEquals(R.id.directLoadingFragment, app(needRefresh = false, fresh = false).after(R.id.codeLoginFragment))
    }

    @Test
    fun fxTypeStartsTheCheckServicesAndOpensTheXtreamLogin() {
        val app = app(fx = true)
        // Drains the started services in order; generateSequence ends at the first null.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.map { it.component!!.className }.toList()
        // Exactly these two services, in this order.
        assertEquals(listOf(HelperService::class.java.name, InternetTestService::class.java.name), started)
        assertTrue(app.screen is FormulaXtreamLoginFragment)
    }

    /** Goes back to login and picks the profile named [name] in its grid. */
    private fun pick(app: LoginApp, name: String): BaseChoiceBinding {
        // Set inside the callback, which runs while login shows its list, and checked once
        // navigation has settled.
        var shown: String? = null
        app.reopenLogin { login ->
            val grid = (login.binding as FragmentLoginBinding).profileGrid
            // Index of the first grid item whose Profile has this name; first throws if there is
            // none.
            val at = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as Profile).name == name }
            // Builds the item view both to read the text it shows and to pass it to
            // performItemClick.
            val item = grid.adapter.getView(at, null, grid)
            shown = (item as TextView).text.toString()
            grid.performItemClick(item, at, 0)
        }
        assertEquals(name, shown)
        // A pick from the grid opens the choice screen, which carries the picked profile.
        assertEquals(R.id.formulaConnectionChoiceFragment, app.where)
        assertEquals(name, (app.screen as BaseChoiceFragment).profile!!.name)
        return (app.screen as BaseChoiceFragment).binding as BaseChoiceBinding
    }

    @Test
    fun anAddedConnectionIsSavedWithTheDeviceCodeAndPickedInTheListOpensTheChoiceScreenWhichStoresIt() {
        val (app, b) = addScreen()
        b.nameInput.setText("Office $unique")
        b.codeInput.setText("123456")
        b.connectButton.performClick()
        app.until("loading") { app.where == R.id.loadingFragment }
        val saved = app.profiles.single { it.name == "Office $unique" }
        val lib = NativeLib()
        // The saved url must equal the two NativeLib values joined in this order, and the token is
        // the code typed.
        assertEquals(listOf(ProfileType.FORMULA, "123456", lib.mxd(lib.bp()) + lib.mxd(lib.f1())), listOf(saved.type, saved.token, saved.url))
        assertEquals(saved, app.profile)
        // Removes the stored profile, so the later name check proves that the choice view stores
        // it again.
        app.activity.preferences().edit().remove("generalProfile").commit()

        val choiceView = pick(app, "Office $unique").choiceView
        assertEquals(View.VISIBLE, choiceView.visibility)
        choiceView.performClick()
        app.idle()
        assertEquals("Office $unique", app.profile.name)
        // Choosing it goes on to the loading screen.
        assertEquals(R.id.loadingFragment, app.where)
    }

    @Test
    fun theChoiceViewFollowsChoiceVisible() {
        // Inserted straight into the database before the app starts, with choiceVisible false.
        TvDatabase.get(RuntimeEnvironment.getApplication()).profileDao.insert(Profile(name = "Hidden $unique", choiceVisible = false))
        // Only "not VISIBLE" is required, so either GONE or INVISIBLE passes.
        assertTrue(pick(app(), "Hidden $unique").choiceView.visibility != View.VISIBLE)
    }

    private fun addScreen(): Pair<LoginApp, ConnectionFormBinding> {
        val app = app()
        // The add button on the reopened login screen opens the add-connection form.
        app.reopenLogin { (it.binding as FragmentLoginBinding).addButton.performClick() }
        assertEquals(R.id.formulaConnectionAddFragment, app.where)
        return app to (app.screen as FormulaConnectionAddFragment).binding as ConnectionFormBinding
    }

    @Test
    fun addConnectionRefusesAnEmptyNameOrCode() {
        val (app, b) = addScreen()
        // Both inputs are empty, so the name message is shown first.
        b.connectButton.performClick()
        assertEquals(app.activity.getString(R.string.formula_error_empty_connection_name), ShadowToast.getTextOfLatestToast())
        b.nameInput.setText("Nameless $unique")
        b.connectButton.performClick()
        // With a name set, the code is the next thing refused.
        assertEquals(app.activity.getString(R.string.formula_error_empty_connection_code), ShadowToast.getTextOfLatestToast())
        app.idle()
        // After idling the app is still on the form, and no row with that name exists.
        assertEquals(R.id.formulaConnectionAddFragment, app.where)
        assertTrue(app.profiles.none { it.name == "Nameless $unique" })
    }

    @Test
    fun xtreamLoginRestoresFromTheBackupServiceAndSavesTheConnection() {
        val app = app(fx = true)
        val device = DeviceInfo(app.activity)
        // Collects the whole flow of getDeviceConnection for a profile named "Saved" before the
        // restore. The final assertion expects "Saved" as the first entry in server.backups.
        runBlocking { DeviceRepository(app.activity, device).getDeviceConnection(Profile(name = "Saved", url = app.server.url(), username = "demo", password = "demo123")).toList() }
        val b = (app.screen as FormulaXtreamLoginFragment).binding as XtreamConnectionBinding
        assertEquals(listOf(device.title, device.message), listOf(b.titleText.text.toString(), b.messageText.text.toString()))

        b.submitButton.performClick()
        // Waits until the text appears in any window of the activity, snackbars included.
        app.until("restore") { "Restore successful..." in app.texts() }
        // The restore filled the form with the credentials of the saved connection.
        assertEquals(listOf("demo", "demo123"), listOf(b.usernameInput.text.toString(), b.passwordInput.text.toString()))

        b.cancelButton.performClick()
        // Cancel saves the form's connection as a LIVING profile and moves on to loading.
        app.until("loading") { app.where == R.id.loadingFragment }
        val saved = app.profile
        assertEquals(listOf(app.server.url(), "demo", "demo123", ProfileType.LIVING), listOf(saved.url, saved.username, saved.password, saved.type))
        assertTrue(saved.name!!.startsWith("Living Connection"))
        assertTrue(app.profiles.any { it.id == saved.id && it.username == "demo" })
        // The backups in order: the seeded one, then the connection just saved.
        assertEquals(listOf("Saved", saved.name), app.server.backups().map { it["name"] })
    }

    @Test
    fun xtreamLoginFollowsTheStoredProfile() {
        // An active stored profile makes the Xtream login go straight on; needRefresh again
        // chooses between the two loading screens.
        val active = Profile(name = "Active", url = "x", username = "demo", password = "demo123", active = true)
        assertEquals(R.id.loadingFragment, app(active, needRefresh = true, fx = true).after(R.id.formulaXtreamLoginFragment))
        assertEquals(R.id.directLoadingFragment, app(active, needRefresh = false, fx = true).after(R.id.formulaXtreamLoginFragment))

        // With no stored profile both inputs are empty and the help button is hidden.
        val none = (app(fx = true).screen as FormulaXtreamLoginFragment).binding as XtreamConnectionBinding
        assertEquals(listOf("", ""), listOf(none.usernameInput.text.toString(), none.passwordInput.text.toString()))
        assertEquals(View.GONE, none.helpButton.visibility)

        // An inactive profile with helpEnabled prefills the inputs and shows help.
        val app = app(Profile(name = "Kept $unique", username = "u1", password = "p1", active = false, helpEnabled = true), fx = true)
        val b = (app.screen as FormulaXtreamLoginFragment).binding as XtreamConnectionBinding
        assertEquals(listOf("u1", "p1"), listOf(b.usernameInput.text.toString(), b.passwordInput.text.toString()))
        assertEquals(View.VISIBLE, b.helpButton.visibility)
        b.usernameInput.setText("demo")
        b.helpButton.performClick()
        app.idle()
        // The help click stores the kept profile's name with the edited username and the unchanged
        // password.
        assertEquals(listOf("Kept $unique", "demo", "p1"), app.profile.let { listOf(it.name, it.username, it.password) })
        assertEquals(R.id.loadingFragment, app.where)
    }

    @Test
    fun exitDialogsCancelOrExit() {
        // The same Back, Cancel and Exit sequence runs for both flavours.
        for (fx in listOf(false, true)) {
            val app = app(fx = fx)
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.idle()
            // Back opens the dialog under the "simpleExit" tag in the current screen's fragment
            // manager.
            val dialog = app.screen.parentFragmentManager.findFragmentByTag("simpleExit") as SimpleExitDialog
            assertTrue("Do you want to exit?" in app.texts(dialog.requireView()))
            dialog.requireView().button("Cancel").performClick()
            app.idle()
            // Cancel removes the dialog and leaves the activity running.
            assertNull(app.screen.parentFragmentManager.findFragmentByTag("simpleExit"))
            assertFalse(app.activity.isFinishing)
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.idle()
            (app.screen.parentFragmentManager.findFragmentByTag("simpleExit") as SimpleExitDialog).requireView().button("Exit").performClick()
            assertTrue(app.activity.isFinishing)
        }

        // PlayerExitDialog is checked on its own; exited counts calls of its callback.
        val activity = app().activity
        var exited = 0
        val player = PlayerExitDialog(activity) { exited++ }
        player.show()
        player.dialog.window!!.decorView.button("Cancel").performClick()
        // Cancel hides the dialog without calling the callback.
        assertEquals(listOf(false, 0), listOf(player.dialog.isShowing, exited))
        player.show()
        player.dialog.window!!.decorView.button("Exit").performClick()
        // Exit hides the dialog and calls the callback once.
        assertEquals(listOf(false, 1), listOf(player.dialog.isShowing, exited))
    }
}
