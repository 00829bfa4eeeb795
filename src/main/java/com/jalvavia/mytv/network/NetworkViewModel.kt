/*
 * Turns each NetworkStatus passed to updateStatus into a drawable resource and publishes both
 * through LiveData for observers; nothing here writes speedLiveData, and the coroutine launched in
 * init has an empty body.
 */
package com.jalvavia.mytv.network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.formula.homatic.general.R
import com.jalvavia.mytv.service.broadcast.NetworkStatus
import com.jalvavia.mytv.service.broadcast.NetworkType
import com.jalvavia.mytv.service.broadcast.WifiSignalStrength
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NetworkViewModel : ViewModel() {

    val statusLiveData = MutableLiveData<NetworkStatus>()
    val iconLiveData = MutableLiveData<Int>()
    val speedLiveData = MutableLiveData<String>()

    init {
        viewModelScope.launch {
        }
    }

    /**
     * Sets statusLiveData before iconLiveData; the LiveData value setter must run on the main
     * thread. Example: Connected over WIFI with Good strength yields ic_signal_wifi_3.
     */
    fun updateStatus(status: NetworkStatus) {
        statusLiveData.value = status
        val icon = when (status) {
            is NetworkStatus.Connected -> when (status.type) {
                NetworkType.WIFI -> when (status.signalStrength) {
                    WifiSignalStrength.Excellent -> R.drawable.ic_signal_wifi_4
                    WifiSignalStrength.Good -> R.drawable.ic_signal_wifi_3
                    WifiSignalStrength.Fair -> R.drawable.ic_signal_wifi_2
                    WifiSignalStrength.Poor -> R.drawable.ic_signal_wifi_1
                    WifiSignalStrength.Bad -> R.drawable.ic_signal_wifi_0
                    // A WIFI connection with no strength shows the same icon as Disconnected.
                    null -> R.drawable.ic_wifi_lost
                }
                NetworkType.ETHERNET -> R.drawable.ic_ethernet
                NetworkType.CELLULAR -> R.drawable.ic_cellular
            }

            NetworkStatus.Disconnected -> R.drawable.ic_wifi_lost
        }
        iconLiveData.value = icon
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }
}
