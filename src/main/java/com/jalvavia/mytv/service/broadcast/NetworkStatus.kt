package com.jalvavia.mytv.service.broadcast

enum class NetworkType { WIFI, ETHERNET, CELLULAR }

/** Wi-Fi signal level, from the best (level 4 of 5) down. */
enum class WifiSignalStrength {
    Excellent, Good, Fair, Poor, Bad;

    companion object {
        /** A level of 0 (worst) to 4 (best), as WifiManager.calculateSignalLevel(rssi, 5) gives. */
        @JvmStatic
        fun fromLevel(level: Int): WifiSignalStrength = when {
            level >= 4 -> Excellent
            level == 3 -> Good
            level == 2 -> Fair
            level == 1 -> Poor
            else -> Bad
        }
    }
}

sealed class NetworkStatus {
    data class Connected(val type: NetworkType, val signalStrength: WifiSignalStrength? = null) : NetworkStatus()
    object Disconnected : NetworkStatus()
}
