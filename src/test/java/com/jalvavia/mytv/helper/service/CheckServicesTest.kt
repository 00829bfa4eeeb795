package com.jalvavia.mytv.helper.service

import android.app.Service
import android.os.Looper
import android.os.SystemClock
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.mytv.MainActivity
import com.jalvavia.mytv.service.f.MyService2
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber

/** The check services: hidden strings give the undecodable mark and the native library is empty, so every check fails. */
@RunWith(RobolectricTestRunner::class)
class CheckServicesTest {
    @After
    fun clear() {
        System.clearProperty(FormulaRepository.TYPE_KEY)
        Timber.uprootAll()
    }

    private fun awaitSelfStop(service: Service) = await("${service.javaClass.simpleName} did not stop itself") { shadowOf(service).isStoppedBySelf }

    /** Idles the main looper until [done] holds (the checks run on a thread), for at most 10 s. */
    private fun await(failure: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(failure, System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun fxCodeLoginStartsBothChecksAndTheyFail() {
        System.setProperty(FormulaRepository.TYPE_KEY, "FX")
        Timber.plant(Timber.DebugTree())
        val app = shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get().application)
        ShadowLooper.idleMainLooper()
        val started = listOf(app.nextStartedService, app.nextStartedService)
        assertEquals(setOf(HelperService::class.java.name, InternetTestService::class.java.name), started.map { it.component!!.className }.toSet())

        // The device check throws out of its posted task (a crash on a device); only a match would stop the service.
        val helper = Robolectric.buildService(HelperService::class.java, started.first { it.component!!.className.endsWith("HelperService") })
        assertNotNull(runCatching { helper.create() }.exceptionOrNull())
        assertFalse(shadowOf(helper.get()).isStoppedBySelf)

        // The address check cannot resolve the hidden URL: the service stops itself.
        awaitSelfStop(Robolectric.buildService(InternetTestService::class.java, started.first { it.component!!.className.endsWith("InternetTestService") })
            .create().startCommand(0, 1).get())
        // No stored address contains the hidden mark: the check goes on past that comparison.
        await("the address comparison passed") { ShadowLog.getLogs().any { it.msg.startsWith("Service working") } }
    }

    @Test
    fun failedKeyCheckStopsMyService2AndDestroyEndsItsLoop() {
        val controller = Robolectric.buildService(MyService2::class.java).create()
        awaitSelfStop(controller.get())
        val main = shadowOf(Looper.getMainLooper())
        assertEquals(40_000L, main.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis())
        controller.destroy()
        assertEquals(Duration.ZERO, main.nextScheduledTaskTime)
    }
}
