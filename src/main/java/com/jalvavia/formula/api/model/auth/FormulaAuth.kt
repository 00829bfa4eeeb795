package com.jalvavia.formula.api.model.auth

import com.jalvavia.xstream.api.model.auth.ServerInfo
import com.jalvavia.xstream.api.model.auth.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The Formula activation portal's answer to a TV code: the Xtream portal and its credentials. */
@Serializable
data class FormulaAuth(
    @JvmField val status: Int = 0,
    @JvmField @SerialName("user_info") val userInfo: UserInfo? = null,
    @JvmField @SerialName("server_info") val serverInfo: ServerInfo? = null,
    @JvmField @SerialName("device_token") val deviceToken: String? = null,
)
