package com.jalvavia.formula.repository

import android.content.Context
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Where the app's servers are. Each base URL is a setting: the system property of its key, else the
 * string under the same key in the "server_settings" shared preferences. [XSTREAM_URL], when set,
 * is used in place of the portal URL a profile holds; [FORMULA_URL] and [BACKUP_URL] have no other
 * source, so without them those calls fail with an error.
 */
object RepositoryConfig {
    const val PREFS = "server_settings"
    const val XSTREAM_URL = "jalvavia.xstream.url"
    const val FORMULA_URL = "jalvavia.formula.url"
    const val BACKUP_URL = "jalvavia.backup.url"

    /** The device token of the Formula portal's last login answer; the helper service checks it. */
    @JvmField
    var deviceToken: String = ""

    @JvmField
    val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true; explicitNulls = false }

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()

    @JvmStatic
    fun setting(context: Context?, key: String): String? =
        System.getProperty(key)?.takeIf { it.isNotBlank() }
            ?: context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(key, null)?.takeIf { it.isNotBlank() }

    /** The base URL of a server: the setting, else [fallback] (a portal URL from a profile). */
    @JvmStatic
    fun baseUrl(context: Context?, key: String, fallback: String? = null): HttpUrl {
        val raw = (setting(context, key) ?: fallback)?.trim()?.trimEnd('/')
            ?: throw IOException("No server address set under $key")
        val withScheme = if (raw.startsWith("http://") || raw.startsWith("https://")) raw else "http://$raw"
        return withScheme.toHttpUrlOrNull() ?: throw IOException("Not a server address: $raw")
    }

    /** Runs one request and returns the body of a successful answer; any other answer throws. */
    @JvmStatic
    fun fetch(url: HttpUrl, post: RequestBody? = null): String {
        val request = Request.Builder().url(url).apply { if (post != null) post(post) }.build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from ${url.host}")
            return response.body?.string().orEmpty()
        }
    }
}
