/*
 * Runs a repeating key check as an Android service: onCreate posts timeoutTask to handler, and
 * scheduleTimeout queues it again 40 000 ms later until onDestroy clears the handler.
 * scheduleTimeout calls fetchKey, which decrypts a hex value from nativeLib with decryptAes, sends
 * the result as a request through httpClient and derives a string from the response.
 * scheduleTimeout then decrypts that string the same way and compares it with a value stored in
 * shared preferences, either stopping the service or throwing. Both steps share hexToBytes and
 * decryptAes with the key from nativeLib.stringFromJNI, so that one key must decrypt both
 * payloads.
 */
package com.jalvavia.mytv.service.f

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import androidx.activity.k_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jalvavia.extension.getSharedPrefString
import com.jalvavia.test.NativeLib
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import mh.s_2
import mh.t_2
import wg.g_2

class MyService2:Service() {
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    val nativeLib = NativeLib()
    val httpClient = s_2(s_2.a_2().apply { h = false })

    lateinit var timeoutTask: k_2
    /**
     * Handler() binds to the Looper of the thread that creates the service, so timeoutTask runs on
     * that thread.
     */
    val handler = Handler()
    val expectedHash = e8.a_2.I(3041054844662971166L)

    init {
        e8.a_2.I(3041054724403886878L)
    }

    override fun onCreate() {
        super.onCreate()
        // timeoutTask must be assigned before handler.post and before scheduleTimeout reposts it;
        // reading it earlier throws UninitializedPropertyAccessException.
        timeoutTask = k_2(8, this)
        handler.post(timeoutTask)
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // START_NOT_STICKY means the system does not recreate the service on its own if the
        // process is killed.
        return START_NOT_STICKY
    }
    companion object {

        fun fetchKey(service: MyService2): String {
            val encryptedHex = service.nativeLib.stringFromJNI2()
            val encryptedKey = hexToBytes(encryptedHex)
            val secretKey = service.nativeLib.stringFromJNI()
            val decryptedKey = decryptAes(service,encryptedKey, secretKey)

            if (decryptedKey != service.expectedHash) {
                e8.a_2.I(3041054612734737182L)
            }
            // The decrypted value goes to the request builder, and use on the next line closes the
            // response even when reading it throws.
            val request = t_2.a_2().apply { f(decryptedKey) }.a()
            return FirebasePerfOkHttpClient.execute(service.httpClient.a(request)).use { response ->
                if (!response.isSuccessful) {
                    val locationHeader = response.headers[e8.a_2.I(3041054582669966110L)]
                    // On a non-successful response the chosen header passes through two g_2.Z
                    // calls and the first 7 characters are dropped; a result shorter than 7
                    // characters throws StringIndexOutOfBoundsException.
                    g_2.Z(
                        g_2.Z(locationHeader.toString(), e8.a_2.I(3041054544015260446L), e8.a_2.I(3041054535425325854L), false),
                        e8.a_2.I(3041054531130358558L), e8.a_2.I(3041054522540423966L), false
                    ).substring(7)
                } else {
                    e8.a_2.I(3041054312087026462L)
                }
            }

        }
        fun scheduleTimeout(service: MyService2) {
            e8.a_2.d0 {
                // A failure in fetchKey stops the service and falls back to a constant, but
                // execution still continues to the checks below.
                val firstDecodedString = try {
                    fetchKey(service)
                } catch (e:Exception){
                    e.printStackTrace()
                    service.stopSelf()
                    e8.a_2.I(3041055089476107038L)
                }
                val invalidValue = e8.a_2.I(3041055046526434078L)
                // 64 hex characters decode to 32 bytes; any other length, or the invalid constant,
                // skips the comparison.
                if (firstDecodedString != invalidValue && firstDecodedString.length==64) {
                    val encryptedKey = hexToBytes(firstDecodedString)
                    val secretKey = service.nativeLib.stringFromJNI()
                    val decryptedKey = decryptAes(service,encryptedKey, secretKey)
                    val keySecondMode = getSharedPrefString(service.applicationContext,e8.a_2.I(3041055003576761118L))

                    if (!g_2.b0(keySecondMode, e8.a_2.I(3041054926267349790L),false)){
                        // On a match the service stops; otherwise a bare Exception is thrown from
                        // inside the d0 block.
                        if (decryptedKey == keySecondMode){
                            println(e8.a_2.I(3041054913382447902L))
                            service.stopSelf()
                        }else throw Exception()
                    }

                }

            }


            // This sits outside the d0 block and queues timeoutTask again 40 000 ms (40 s) later.
            service.handler.postDelayed(service.timeoutTask, 40000)
        }

        fun decryptAes(service: MyService2, encryptedData: ByteArray, secretKey: String): String {
            val cipher = Cipher.getInstance(e8.a_2.I(3041054161763171102L))
            // The key is the raw bytes of the native string in the default charset, so its byte
            // length must fit the cipher's key size or init throws InvalidKeyException.
            val key = SecretKeySpec(secretKey.toByteArray(), e8.a_2.I(3041053882590296862L))
            val iv = IvParameterSpec(e8.a_2.I(3041053676431866654L).toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            // doFinal throws when the input length or padding does not fit; scheduleTimeout calls
            // this outside its try, so such a failure there propagates.
            val decrypted = cipher.doFinal(encryptedData)
            return String(decrypted)
        }
        fun hexToBytes(hexString: String): ByteArray {
            // Each chunk is parsed as base 16 and narrowed to a byte, so "ff" gives 255 and then
            // -1; a non-hex chunk throws NumberFormatException.
            return kotlin.text.c.y0(hexString)
                .map { it.toInt(16).toByte() } // Dize onaltılık bir değer olmalı
                .toByteArray()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the queued timeoutTask, so no
        // further check runs after destruction.
        handler.removeCallbacksAndMessages(null)
        println(e8.a_2.I(3041054269137353502L))
    }
}
