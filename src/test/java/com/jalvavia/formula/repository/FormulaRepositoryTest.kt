/*
 * Tests FormulaRepository through FormulaViewModel against a StubServer. The portal URL and the
 * repository type are system properties, and the After hook clears both. The top-level result()
 * turns a Flow of Resource into its first value whose status is not LOADING. It blocks the calling
 * thread and fails after 10 seconds, and DeviceRepositoryTest imports it too. The tests cover an
 * accepted code, a rejected code, choosing the type by property, and ERROR when the URL or the
 * server is missing.
 */
package com.jalvavia.formula.repository

import com.jalvavia.data.Status
import com.jalvavia.extension.FTypes
import com.jalvavia.formula.viewmodel.FormulaViewModel
import device.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.Resource
import stubserver.StubServer

/** Resolves the first finished (not loading) value of a flow, within 10 s. */
internal fun <T> Flow<Resource<T>>.result(): Resource<T> = runBlocking { withTimeout(10_000) { first { it.status != Status.LOADING } } }

/** The Formula activation portal client against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FormulaRepositoryTest {
    private val server = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        listOf(RepositoryConfig.FORMULA_URL, FormulaRepository.TYPE_KEY).forEach { System.clearProperty(it) }
        server.stop()
    }

    /**
     * Builds a fresh repository on each call, so a type property set later is seen by the next
     * repository built.
     */
    private fun repository() = FormulaViewModel(FormulaRepository(app, DeviceInfo(app))).repository

    @Test
    fun codeLoginGivesThePortalAccountOrRejection() {
        System.setProperty(RepositoryConfig.FORMULA_URL, server.url())
        val repository = repository()
        assertEquals(FTypes.FORMULA, repository.type)
        val auth = repository.login("123456", repository.mac).result().data!!
        assertEquals(listOf(1, 1), listOf(auth.status, auth.userInfo!!.auth))
        assertEquals("demo" to "demo123", auth.userInfo!!.username to auth.userInfo!!.password)
        assertEquals(server.url().removePrefix("http://"), auth.serverInfo!!.url)
        // A successful login also leaves its device token in RepositoryConfig.deviceToken.
        assertEquals(auth.deviceToken, RepositoryConfig.deviceToken)

        val rejected = repository.login("999999", repository.mac).result()
        // A rejected code is still a SUCCESS resource; the rejection shows only as userInfo.auth
        // being 0.
        assertEquals(Status.SUCCESS to 0, rejected.status to rejected.data!!.userInfo!!.auth)
        System.setProperty(FormulaRepository.TYPE_KEY, "fx")
        assertEquals(FTypes.FX, repository().type)
    }

    @Test
    fun loginWithoutTheServerSettingOrServerIsAnError() {
        System.clearProperty(RepositoryConfig.FORMULA_URL)
        assertEquals(Status.ERROR, repository().login("123456", "02:00:00:00:00:01").result().status)
        System.setProperty(RepositoryConfig.FORMULA_URL, server.url())
        // With the URL set but the server stopped, the same call fails on the connection instead.
        server.stop()
        assertEquals(Status.ERROR, repository().login("123456", "02:00:00:00:00:01").result().status)
    }
}
