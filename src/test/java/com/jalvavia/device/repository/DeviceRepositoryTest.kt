/*
 * Tests DeviceRepository, reached through DeviceVM, against a StubServer started on port 0. The
 * backup server URL comes from a system property that each test sets or clears and the After hook
 * clears again. The first test saves a profile's connection and checks both the fields the server
 * received and the lookup by code. The second checks that without the setting both calls give
 * ERROR and nothing reaches the server.
 */
package com.jalvavia.device.repository

import com.jalvavia.data.Status
import com.jalvavia.device.viewmodel.DeviceVM
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.formula.repository.result
import com.jalvavia.tvmanager.data.Profile
import device.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The device backup service client against the stand-in: a saved connection is read back by code and device. */
@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryTest {
    private val server = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val device = DeviceInfo(app)
    private val repository = DeviceVM(DeviceRepository(app, device)).repository

    @After
    fun stop() {
        System.clearProperty(RepositoryConfig.BACKUP_URL)
        server.stop()
    }

    @Test
    fun savedConnectionIsRestored() {
        System.setProperty(RepositoryConfig.BACKUP_URL, server.url())
        // Nothing is saved yet, so the lookup by code ends in ERROR.
        assertEquals(Status.ERROR, repository.getCodeConnection("living").result().status)

        val profile = Profile(name = "Home", url = "http://portal.test", username = "demo", password = "demo123")
        val saved = repository.getDeviceConnection(profile).result()
        assertEquals(Status.SUCCESS, saved.status)
        val sent = server.backups().single()
        // Exactly one backup must have arrived, and these keys must map to the code, this device's
        // MAC and id, and the profile's credentials.
        assertEquals(listOf("living", device.macAddress, device.deviceId, "demo", "demo123"),
            listOf("code", "mac", "device_id", "username", "password").map { sent[it] })

        val restored = repository.getCodeConnection("living").result()
        assertEquals(ConnectionBackup("Home", "http://portal.test", "demo", "demo123"), restored.data!!.items.first())
        // A code with no saved backup still gives ERROR, so the lookup is by code.
        assertEquals(Status.ERROR, repository.getCodeConnection("other").result().status)
    }

    @Test
    fun backupWithoutTheServerSettingIsAnError() {
        System.clearProperty(RepositoryConfig.BACKUP_URL)
        assertEquals(Status.ERROR, repository.getDeviceConnection(Profile(name = "Home")).result().status)
        assertEquals(Status.ERROR, repository.getCodeConnection("living").result().status)
        assertEquals(0, server.backups().size)
    }
}
