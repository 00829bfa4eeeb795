/*
 * Builds the portal login request from a TV code, the MAC passed in and this device's id, fetches
 * and decodes the answer, and reports the request as a flow: first loading, then either success or
 * error. The portal type is worked out once, at construction. A successful answer that carries a
 * device token writes it into the shared RepositoryConfig.deviceToken, replacing the token kept
 * there before.
 */
package com.jalvavia.formula.repository

import android.content.Context
import com.formula.homatic.general.BuildConfig
import com.jalvavia.extension.FTypes
import com.jalvavia.formula.api.model.auth.FormulaAuth
import device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import resource.Resource
import timber.log.Timber

/**
 * The Formula activation portal: a TV code and the device MAC give the Xtream portal and its
 * credentials. Request: GET {formula url}/login.php?code=CODE&mac=MAC&device_id=ID; answer: [FormulaAuth] JSON.
 * The portal type is the setting "jalvavia.formula.type" (an [FTypes] name), else the build flavour's.
 */
class FormulaRepository(context: Context, deviceInfo: DeviceInfo) {
    /**
     * Falls back to the given context when it has no application context.
     */
    private val appContext = context.applicationContext ?: context

    /**
     * The name is matched ignoring case. For example, a setting of "formula" matches
     * FTypes.FORMULA, while a name that matches no FTypes value, such as "abc", also ends up as
     * FORMULA.
     */
    val type: FTypes = (RepositoryConfig.setting(appContext, TYPE_KEY) ?: BuildConfig.FLAVOR).let { name ->
        FTypes.values().firstOrNull { it.name.equals(name, true) } ?: FTypes.FORMULA
    }
    val deviceId: String = deviceInfo.deviceId
    val mac: String = deviceInfo.macAddress
    val logger = Logger("FormulaRepository")

    /**
     * This is a cold flow, so nothing is requested until it is collected, and each collection
     * sends the request again. The query uses the mac argument, not the mac property.
     */
    fun login(code: String, mac: String): Flow<Resource<FormulaAuth>> = flow {
        emit(Resource.loading<FormulaAuth>())
        val url = RepositoryConfig.baseUrl(appContext, RepositoryConfig.FORMULA_URL).newBuilder()
            .addPathSegment("login.php")
            .addQueryParameter("code", code).addQueryParameter("mac", mac).addQueryParameter("device_id", deviceId)
            .build()
        // A non-success HTTP answer, a missing server address or a body that does not decode all
        // throw here, and the catch below turns them into an error.
        val auth = RepositoryConfig.json.decodeFromString(FormulaAuth.serializer(), RepositoryConfig.fetch(url))
        auth.deviceToken?.let { RepositoryConfig.deviceToken = it }
        logger.log("FORMULA login answered, auth=${auth.userInfo?.auth}")
        emit(Resource.success(auth))
    }.catch { cause ->
        logger.log("FORMULA login failed: $cause")
        // The catch only sees failures upstream of it. flowOn moves the fetch and decode onto the
        // IO dispatcher, while collectors keep their own context.
        emit(Resource.error(cause))
    }.flowOn(Dispatchers.IO)

    class Logger(private val tag: String) {
        fun log(message: String) = Timber.tag(tag).d(message)
    }

    companion object {
        const val TYPE_KEY = "jalvavia.formula.type"
    }
}
