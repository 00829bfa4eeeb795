/*
 * Runs LoadingFragment's loading chain with LoadingApp. LoadingApp logs in from a cold start
 * against a StubServer, then restarts the chain after the device check refuses. The tests check
 * what loading leaves behind: the stored profile and portal auth, categories and channels in the
 * database, and the next screen. The login step can be swapped: by default it presses the code
 * login button; the FX test types credentials on the Xtream form, and added() fills in the
 * add-connection form. Two tests feed AuthFilterFlow, AuthStoreFlow and ChannelFilterFlow directly
 * with hand-made answers.
 */
package com.jalvavia.mytv.ui.loading

import com.formula.homatic.general.R
import com.jalvavia.extension.preferences
import com.jalvavia.formula.api.model.auth.FormulaAuth
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.mytv.databinding.ConnectionFormBinding
import com.jalvavia.mytv.databinding.FragmentLoginBinding
import com.jalvavia.mytv.databinding.XtreamConnectionBinding
import com.jalvavia.mytv.ui.login.CodeLoginFragment
import com.jalvavia.mytv.ui.login.FormulaXtreamLoginFragment
import com.jalvavia.mytv.ui.login.LoginApp
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionAddFragment
import com.jalvavia.mytv.ui.tv.TvFragment
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.xstream.api.model.auth.ServerInfo
import com.jalvavia.xstream.api.model.auth.UserInfo
import com.jalvavia.xstream.api.model.channel.XstreamChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.After
import resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: loading, run behind the remote-config device check (which refuses here). */
@RunWith(RobolectricTestRunner::class)
class LoadingTest {
    /**
     * Every app made through app() is collected here, so the After hook stops all of them, even
     * when one test makes several.
     */
    private val apps = mutableListOf<LoadingApp>()

    private fun app(settings: Map<String, String?> = emptyMap(), login: (LoginApp) -> Unit = LoadingApp.CODE_LOGIN) =
        LoadingApp(settings, login).also { apps += it }

    /** The add screen, with [code] typed in. */
    private fun added(code: String): (LoginApp) -> Unit = { login ->
        login.reopenLogin { (it.binding as FragmentLoginBinding).addButton.performClick() }
        val form = (login.screen as FormulaConnectionAddFragment).binding as ConnectionFormBinding
        form.nameInput.setText("Added")
        form.codeInput.setText(code)
        form.connectButton.performClick()
    }

    @After
    fun stop() = apps.forEach { it.stop() }

    @Test
    fun loadingStoresThePortalForTheProfileAndOpensTv() {
        val app = app()
        val texts = mutableSetOf<String>()
        app.runLoading { texts += it }
        assertTrue(app.screen is TvFragment)
        val profile = app.profile
        val id = profile.id.toString()
        // After loading, the profile points at the portal named in the Formula answer, which is
        // this same server, with its credentials, and is active.
        assertEquals(listOf(app.server.url(), "demo", "demo123", true), listOf(profile.url, profile.username, profile.password, profile.active))
        assertTrue(app.activity.preferences().getString("xstreamAuth", "")!!.contains("demo123"))
        // The default passed here is true, so false shows that loading wrote the flag.
        assertFalse(app.activity.preferences().getBoolean("needRefresh", true))
        val categories = app.db.categoryDao
        // TV categories come in position order: three with negative ids first, then the server's
        // categories 1 and 2, at positions 0 to 4.
        assertEquals(listOf("-1", "-2", "-3", "1", "2"), categories.getCategories(id, CategoryType.TV, true).map { it.id })
        assertEquals(listOf(0, 1, 2, 3, 4), categories.getCategories(id, CategoryType.TV, true).map { it.position })
        // Movie and series lists share the negative ids -6, -7 and -8 ahead of their own server
        // categories.
        assertEquals(listOf("-6", "-7", "-8", "10", "11"), categories.getCategories(id, CategoryType.MOVIE, true).map { it.id })
        assertEquals(listOf("-6", "-7", "-8", "20", "21"), categories.getCategories(id, CategoryType.SERIES, true).map { it.id })
        assertTrue(texts.toString(), "Loading Series Categories..." in texts)
        // The server must have seen exactly these requests in this order: one with no action, the
        // three category lists, series, then live streams.
        assertEquals(listOf("", "get_live_categories", "get_vod_categories", "get_series_categories", "get_series", "get_live_streams"),
            app.server.actions())
        // Channels may still be written after loading ends. The wait polls until all three are
        // stored: 1001 and 1002 under category 1, and 1003 under category 2.
        assertEquals(listOf(listOf("1001", "1002"), listOf("1003")), app.waitFor("live channels under their category") {
            listOf("1", "2").map { c -> app.db.channelDao.getChannels(id, c).map { it.uniqueId } }.takeIf { it.flatten().size == 3 } })
    }

    @Test
    fun fxSkipsTheFormulaLoginAndUsesTheStoredCredentials() {
        // With type FX and the Formula URL cleared, loading must manage without the Formula
        // server. The login screen is the Xtream form, and cancel is pressed once the credentials
        // are typed.
        val app = app(mapOf(FormulaRepository.TYPE_KEY to "FX", RepositoryConfig.FORMULA_URL to null)) { login ->
            val form = (login.screen as FormulaXtreamLoginFragment).binding as XtreamConnectionBinding
            form.usernameInput.setText("demo")
            form.passwordInput.setText("demo123")
            form.cancelButton.performClick()
        }
        app.runLoading()
        assertTrue(app.screen is TvFragment)
        assertEquals(listOf("1001", "1002"), app.db.channelDao.getChannels(app.profile.id.toString(), "1").map { it.uniqueId })
    }

    @Test
    fun theAddedCodeLogsInAndARejectedLoginOrPortalErrorMarksTheProfileAndReturnsToLogin() {
        // The server accepts code 123456, so the added connection reaches TV.
        val added = app(login = added("123456"))
        added.runLoading()
        assertTrue(added.screen is TvFragment)

        // The server rejects code 999999. Loading ends on the code login screen, the profile is
        // not blocked, and the REJECTED text must have appeared, either during the wait or still
        // on show.
        val rejected = app(login = added("999999"))
        rejected.runLoading()
        assertTrue(rejected.screen is CodeLoginFragment)
        assertEquals(false, rejected.profile.blocked)
        rejected.waitFor("the rejection's snackbar") { LoadingApp.REJECTED.takeIf { it in rejected.seen + rejected.texts() } }

        // With the server stopped, the screen after loading is the login screen, nothing is
        // blocked and no TV category is stored.
        val down = app()
        down.server.stop()
        down.runLoading()
        assertEquals(R.id.loginFragment, down.start.after(R.id.loadingFragment))
        assertEquals(false, down.profile.blocked)
        assertTrue(down.db.categoryDao.getCategories(down.profile.id.toString(), CategoryType.TV, true).isEmpty())
    }

    @Test
    fun aRejectedOrEmptyFormulaAnswerIsNeitherStoredNorForwarded() {
        // Two answers are tried: auth 0 with a server URL, and an empty FormulaAuth.
        // AuthFilterFlow must emit neither and must leave the profile's url, username and password
        // unchanged.
        for (answer in listOf(FormulaAuth(userInfo = UserInfo(auth = 0), serverInfo = ServerInfo(url = "127.0.0.1")), FormulaAuth())) {
            val app = app()
            val before = app.profile
            val forwarded = runBlocking {
                // The stage is collected directly with the current LoadingFragment and a new fx
                // flag, which starts false.
                AuthFilterFlow(flowOf(Resource.success(answer)), Ref.BooleanRef(), app.screen as LoadingFragment).toList()
            }
            assertEquals(answer.toString(), 0, forwarded.size)
            assertEquals(listOf(before.url, before.username, before.password), app.profile.let { listOf(it.url, it.username, it.password) })
        }
    }

    @Test
    fun aChannelThatFailsToConvertDoesNotStopTheList() {
        val app = app()
        val fragment = app.screen as LoadingFragment
        val url = app.server.url()
        val portal = fragment.xstreamViewModel.repository
        val emitted = mutableListOf<Resource<List<XstreamChannel>>>()
        runBlocking {
            // The portal's login answer is passed through AuthStoreFlow, and only its first
            // emission is taken, before channels are handled.
            AuthStoreFlow(portal.login(url, "demo", "demo123"), fragment).first()
            val live = portal.getLiveStreams(url, "demo", "demo123").first().data!!
            @Suppress("UNCHECKED_CAST")
            val withBad = (listOf(live[0], null) + live.drop(1)) as List<XstreamChannel>
            ChannelFilterFlow(flowOf(Resource.success(withBad)), fragment).collect { emitted += it }
        }
        // The whole list, null included, still gives exactly one emission.
        assertEquals(1, emitted.size)
        val id = app.profile.id.toString()
        val grouped = app.waitFor("the channels under their category") {
            // The wait ends only when categories 1 and 2 and the empty id each hold channels. The
            // null item ends up as a channel with an empty id under the empty category.
            listOf("1", "2", "").map { c -> app.db.channelDao.getChannels(id, c).map { it.uniqueId } }.takeIf { it.none(List<String>::isEmpty) }
        }
        assertEquals(listOf(listOf("1001", "1002"), listOf("1003"), listOf("")), grouped)
        // The stream URL follows <server>/live/<username>/<password>/<id>.ts, here giving
        // <server>/live/demo/demo123/1001.ts for the first channel.
        assertEquals(listOf("Demo News", "$url/live/demo/demo123/1001.ts", 1, true),
            app.db.channelDao.getChannels(id, "1")[0].let { listOf(it.title, it.streamUrl, it.number, it.hasArchive) })
        assertEquals(true, app.profile.active)
    }
}
