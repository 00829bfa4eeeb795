/*
 * Turns connectivity and Wi-Fi broadcasts into a NetworkStatus: each broadcast recomputes the
 * status from the system services, not from the intent, then sets it on the LiveData and passes it
 * to the listener. register publishes the current status at once, and unregister tolerates a
 * receiver that was never registered.
 */
package com.jalvavia.mytv.service.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData

/**
 * Follows connectivity and Wi-Fi signal broadcasts and publishes the [NetworkStatus] they give to
 * [status] and to [listener] (for example NetworkViewModel::updateStatus).
 */
class InternetBroadcastReceiver @JvmOverloads constructor(
    var listener: ((NetworkStatus) -> Unit)? = null,
) : BroadcastReceiver() {

    val status = MutableLiveData<NetworkStatus>()

    override fun onReceive(context: Context, intent: Intent?) {
        val current = statusOf(context)
        // setValue requires the main thread, which is where registered receivers get onReceive by
        // default.
        status.value = current
        listener?.invoke(current)
    }

    /** Registers for the broadcasts that change the status and publishes the current one at once. */
    fun register(context: Context) {
        @Suppress("DEPRECATION")
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION).apply {
            addAction(WifiManager.RSSI_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        context.registerReceiver(this, filter)
        // onReceive ignores the intent, so a null call publishes the current state without waiting
        // for a broadcast.
        onReceive(context, null)
    }

    fun unregister(context: Context) {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, so a
            // second unregister is absorbed here.
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            // was not registered
        }
    }

    companion object {
        @JvmStatic
        fun statusOf(context: Context): NetworkStatus {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NetworkStatus.Disconnected
            val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
            @Suppress("DEPRECATION")
            val type = when {
                // Ethernet is tested before Wi-Fi, so a network reporting both transports counts
                // as ETHERNET.
                caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                else -> when (cm.activeNetworkInfo?.takeIf { it.isConnected }?.type) {
                    ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
                    ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                    ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR
                    else -> return NetworkStatus.Disconnected
                }
            }
            if (type != NetworkType.WIFI) return NetworkStatus.Connected(type)
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            @Suppress("DEPRECATION")
            val strength = wifi?.connectionInfo?.rssi?.let { WifiSignalStrength.fromLevel(WifiManager.calculateSignalLevel(it, 5)) }
            return NetworkStatus.Connected(type, strength)
        }
    }
}
