package http

import okhttp3.Headers

/** An HTTP answer: the raw OkHttp response and its decoded body. */
class Response<T>(private val raw: okhttp3.Response, private val body: T?) {
    fun isSuccessful(): Boolean = raw.isSuccessful
    fun code(): Int = raw.code
    fun headers(): Headers = raw.headers
    fun body(): T? = body
    fun raw(): okhttp3.Response = raw
}
