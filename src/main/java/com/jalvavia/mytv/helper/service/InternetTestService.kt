/*
 * Runs a repeating check on the service's Handler: each pass requests a URL read through e8.a_2.I,
 * takes the URL of the final response and compares it with stored preferences, stopping the
 * service on an error, a mismatch or a match. onStartCommand builds checkRunnable and posts it
 * once, runPeriodicCheck reposts it every 300000 ms, and onDestroy clears pending posts, ending
 * the loop.
 */
package com.jalvavia.mytv.helper.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jalvavia.extension.getPrefString
import mh.s_2
import mh.t_2

class InternetTestService : Service() {

    /**
     * With no looper argument it posts to the looper of the thread that builds the service, so
     * checks and rescheduling run there.
     */
    private val handler = Handler()
    /**
     * Must be assigned in onStartCommand before the first post, since runPeriodicCheck reads it to
     * reschedule.
     */
    private lateinit var checkRunnable: Runnable
    private val client = s_2(s_2.a_2().apply {
        h = true
    })

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * If the stored checked value contains a marker string the comparison is skipped;
         * otherwise the trimmed final URL is compared with another stored preference.
         */
        private fun runPeriodicCheck(service: InternetTestService) {
            try {
                e8.a_2.d0 {

                    e8.a_2.I(3041052448071219998L)
                    var initialUrl: String = e8.a_2.I(3041052323517168414L)
                    var finalUrl: String = e8.a_2.I(3041052198963116830L)
                    try {
                        // Follows redirects and returns the URL of the final response
                        fun resolveFinalUrl(url: String): String {
                            val request = t_2.a_2().apply { f(url) }.a()

                            return FirebasePerfOkHttpClient.execute(service.client.a(request)).use { response ->
                                if (!response.isSuccessful) {
                                    e8.a_2.I(3041051503178414878L)
                                } else {
                                    val requestUrl = response.request.url.toString()
                                    if (bj.a_2.e() > 0)
                                        bj.a_2.d("Final URL: " + requestUrl)
                                    requestUrl
                                }
                            }
                        }

                        // If resolution throws, finalUrl keeps its earlier value and execution
                        // continues after stopSelf.
                        finalUrl = resolveFinalUrl(initialUrl)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        service.stopSelf()
                    }
                    if (bj.a_2.e() > 0)
                        bj.a_2.d(e8.a_2.I(3041052160308411166L))
                    val checkedUrl = service.applicationContext.getPrefString(
                        e8.a_2.I(3041052044344294174L)
                    )
                    // Case-sensitive; leaving the d0 block here still lets the next check be
                    // scheduled.
                    if (checkedUrl.contains(
                            e8.a_2.I(3041051962739915550L),
                            false
                        )
                    )
                        return@d0
                    if (bj.a_2.e() > 0)
                        bj.a_2.d("Service working: " + finalUrl)

                    if (finalUrl != e8.a_2.I(3041051949855013662L)) {
                        // Drops the last character, so "abc/" becomes "abc"; an empty finalUrl
                        // would make substring throw, which the outer catch turns into stopSelf.
                        val data = finalUrl.substring(0, finalUrl.length - 1)
                        val urlPref =
                            service.applicationContext.getPrefString(e8.a_2.I(3041051692156975902L))
                        if (data != urlPref) {
                            throw NumberFormatException()
                        }
                        if (bj.a_2.e() > 0)
                            bj.a_2.d(e8.a_2.I(3041051610552597278L))
                        service.stopSelf()
                    }


                }
            } catch (e: Exception) {
                e.printStackTrace()
                service.stopSelf()
            }

            // Schedule the next check
            service.handler.postDelayed(service.checkRunnable, 300000) // 5 mins in milliseconds
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null)
        println(e8.a_2.I(3041051425869003550L))
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        checkRunnable = Runnable { runPeriodicCheck(this) }
        handler.post(checkRunnable)
        // The system does not recreate the service after killing it, so checks resume only on a
        // new start.
        return START_NOT_STICKY
    }
}
