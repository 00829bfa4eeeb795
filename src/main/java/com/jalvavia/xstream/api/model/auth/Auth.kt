package com.jalvavia.xstream.api.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The portal's answer to a login (player_api.php with username and password only). */
@Serializable
data class Auth(
    @JvmField @SerialName("user_info") val userInfo: UserInfo? = null,
    @JvmField @SerialName("server_info") val serverInfo: ServerInfo? = null,
)

@Serializable
data class UserInfo(
    @JvmField val username: String? = null,
    @JvmField val password: String? = null,
    @JvmField val message: String? = null,
    /** 1 when the portal accepted the login, 0 when it rejected it. */
    @JvmField val auth: Int? = null,
    @JvmField val status: String? = null,
    @JvmField @SerialName("exp_date") val expDate: String? = null,
    @JvmField @SerialName("created_at") val createdAt: String? = null,
)

@Serializable
data class ServerInfo(
    @JvmField val url: String? = null,
    @JvmField val port: String? = null,
) {
    /** The host part of [url] (the portal may send "host" or "host:port"). */
    val host: String? get() = url?.substringBefore(':')
}
