@file:JvmName("StringExtensionsKt")

package com.jalvavia.extension

import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale

/** Base64 form of the text, as stored for credentials. */
fun String.encode(): String = Base64.getEncoder().encodeToString(toByteArray(Charsets.UTF_8))

/** The text that [encode] gave this Base64 form of. */
fun String.decode(): String = String(Base64.getDecoder().decode(this), Charsets.UTF_8)

/** Server values: "null" becomes empty, a unix time in seconds becomes a date, anything else is trimmed. */
fun String.normalize(): String {
    val text = trim()
    if (text == "null") return ""
    val seconds = text.toLongOrNull() ?: return text
    return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(seconds * 1000))
}
