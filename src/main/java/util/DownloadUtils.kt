package util

import http.Response

/** The value of a response header, or "" when it has none. */
fun Response<*>.header(name: String): String = raw().header(name).orEmpty()

/** The last path segment of a URL, without query or fragment: "http://h/a/b.mp4?x=1" gives "b.mp4". */
fun String.fileNameFromUrl(): String =
    substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')
