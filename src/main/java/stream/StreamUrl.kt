/*
 * Builds a live stream address from portal credentials and a stream id.
 */
package stream

/** Xtream live stream address: http://host:port/live/username/password/id.ts */
fun streamUrl(host: String, port: String, username: String, password: String, streamId: String): String {
    val base = if (host.startsWith("http://") || host.startsWith("https://")) host.trimEnd('/') else "http://$host"
    return "$base:$port/live/$username/$password/$streamId.ts"
}
