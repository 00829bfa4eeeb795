package mh

import okhttp3.Request

/** Request under its obfuscated name: t_2.a_2() is Request.Builder, f(url) sets the URL, a() builds. */
class t_2 private constructor() {
    class a_2 {
        private val builder = Request.Builder()

        fun f(url: String): a_2 = apply { builder.url(url) }

        fun a(): Request = builder.build()
    }
}
