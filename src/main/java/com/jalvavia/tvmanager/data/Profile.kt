package com.jalvavia.tvmanager.data

import kotlinx.serialization.Serializable

@Serializable
enum class ProfileType { FORMULA, LIVING, XTREAM }

/** A stored portal connection; kept in the database and as JSON under "generalProfile". */
@Serializable
data class Profile(
    @JvmField var id: Long? = null,
    @JvmField var name: String? = null,
    @JvmField var url: String? = null,
    @JvmField var serverUrl: String? = null,
    @JvmField var label: String? = null,
    @JvmField var username: String? = null,
    @JvmField var password: String? = null,
    @JvmField var token: String? = null,
    @JvmField var type: ProfileType? = null,
    @JvmField var directLogin: Boolean? = null,
    @JvmField var enabled: Boolean? = null,
    @JvmField var active: Boolean? = null,
    @JvmField var loginSucceeded: Boolean? = null,
    @JvmField var choiceVisible: Boolean? = true,
    @JvmField var settingsVisible: Boolean? = null,
    @JvmField var helpEnabled: Boolean? = null,
    @JvmField var blocked: Boolean? = null,
    @JvmField var domainName: String? = null,
    @JvmField var activeCode: String? = null,
    @JvmField var tvNumber: String? = null,
    @JvmField var code: String? = null,
    @JvmField var expireDate: String? = null,
    @JvmField var time: String? = null,
) {
    /** token, activeCode, tvNumber and code are one value, the connection's code: a name given another value sets it. */
    init {
        code = listOf(token, activeCode, tvNumber).firstOrNull { it != null && it != code } ?: code
        token = code; activeCode = code; tvNumber = code
    }

    /** Java form: the trailing int names the arguments that take defaults; a null argument keeps its default. */
    constructor(
        name: String?, url: String?, serverUrl: String?, label: String?, username: String?, password: String?,
        token: String?, type: ProfileType?, directLogin: Boolean?, id: Long?, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(
        id = id, name = name, url = url, serverUrl = serverUrl, label = label, username = username,
        password = password, token = token, type = type, directLogin = directLogin,
    )

    var isLoggedIn: Boolean?
        get() = loginSucceeded
        set(value) { loginSucceeded = value }

    companion object {
        /** Java form of copy: a null argument keeps the current value. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            p: Profile, name: String?, url: String?, serverUrl: String?, username: String?, password: String?,
            token: String?, type: ProfileType?, @Suppress("UNUSED_PARAMETER") mask: Int,
        ): Profile = p.copy(
            name = name ?: p.name, url = url ?: p.url, serverUrl = serverUrl ?: p.serverUrl,
            username = username ?: p.username, password = password ?: p.password, token = token ?: p.token,
            type = type ?: p.type,
        )
    }
}
