package mh

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** OkHttpClient under the obfuscated name the check services use: s_2(s_2.a_2().apply { h = .. }), a(request) = newCall. */
class s_2(builder: a_2) {
    private val client: OkHttpClient = OkHttpClient.Builder().followRedirects(builder.h).followSslRedirects(builder.h).build()

    fun a(request: Request): Call = client.newCall(request)

    /** OkHttpClient.Builder: [h] is followRedirects. */
    class a_2 {
        @JvmField
        var h: Boolean = true
    }
}
