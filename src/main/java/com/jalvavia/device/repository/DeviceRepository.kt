package com.jalvavia.device.repository

import android.content.Context
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.tvmanager.data.Profile
import device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.Serializable
import okhttp3.FormBody
import resource.Resource

/** One saved connection of the device backup service. */
@Serializable
data class ConnectionBackup(
    @JvmField val name: String? = null,
    @JvmField val url: String? = null,
    @JvmField val username: String? = null,
    @JvmField val password: String? = null,
)

/** The backup service's answer: the connections saved for the device (newest first). */
@Serializable
data class DeviceConnections(@JvmField val items: List<ConnectionBackup> = emptyList())

/**
 * The device backup service at the setting [RepositoryConfig.BACKUP_URL]:
 * GET {url}/getCodeConnection?code=CODE&mac=MAC&device_id=ID reads the device's saved connections;
 * POST {url}/getDeviceConnection (form: code, mac, device_id, name, url, username, password) saves one
 * and answers with the saved list. Both answer [DeviceConnections] JSON.
 */
class DeviceRepository(context: Context, private val deviceInfo: DeviceInfo) {
    private val appContext = context.applicationContext ?: context

    private fun endpoint(name: String) =
        RepositoryConfig.baseUrl(appContext, RepositoryConfig.BACKUP_URL).newBuilder().addPathSegment(name)

    private fun decode(body: String) = RepositoryConfig.json.decodeFromString(DeviceConnections.serializer(), body)

    fun getCodeConnection(code: String): Flow<Resource<DeviceConnections>> = flow {
        emit(Resource.loading<DeviceConnections>())
        val url = endpoint("getCodeConnection").addQueryParameter("code", code)
            .addQueryParameter("mac", deviceInfo.macAddress).addQueryParameter("device_id", deviceInfo.deviceId).build()
        val answer = decode(RepositoryConfig.fetch(url))
        if (answer.items.isEmpty()) throw NoSuchElementException("No saved connection for this device")
        emit(Resource.success(answer))
    }.catch { emit(Resource.error(it)) }.flowOn(Dispatchers.IO)

    fun getDeviceConnection(profile: Profile, code: String = "living"): Flow<Resource<DeviceConnections>> = flow {
        emit(Resource.loading<DeviceConnections>())
        val form = FormBody.Builder().add("code", code).add("mac", deviceInfo.macAddress).add("device_id", deviceInfo.deviceId)
            .add("name", profile.name.orEmpty()).add("url", profile.url.orEmpty())
            .add("username", profile.username.orEmpty()).add("password", profile.password.orEmpty()).build()
        emit(Resource.success(decode(RepositoryConfig.fetch(endpoint("getDeviceConnection").build(), form))))
    }.catch { emit(Resource.error(it)) }.flowOn(Dispatchers.IO)
}
