/*
 * Drives NetworkViewModel through the TV screen. Each case fakes the connectivity state with
 * Robolectric shadows and sends a CONNECTIVITY_ACTION broadcast. It then checks which drawable
 * resource the header's icon view was created from. network() sets the active NetworkInfo, the
 * active network's capabilities and the Wi-Fi signal level together, so each case replaces the
 * whole previous state. The cases run in order on one screen, so each must change the icon the
 * case before it left.
 */
package com.jalvavia.mytv.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.ViewGroup
import android.widget.ImageView
import com.formula.homatic.general.R
import com.jalvavia.mytv.service.broadcast.NetworkStatus
import com.jalvavia.mytv.service.broadcast.NetworkType
import com.jalvavia.mytv.ui.loading.LoadingApp
import com.jalvavia.mytv.ui.tv.TvFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiManager

/** Job 22: each connection type and Wi-Fi strength the receiver sees gives its icon on the TV screen, through NetworkViewModel. */
@RunWith(RobolectricTestRunner::class)
class NetworkStatusTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!

    /** The radio: [transport] (null: no network) of legacy [type], Wi-Fi at [level] of 0..4. */
    private fun network(transport: Int?, type: Int = 0, level: Int? = null) {
        val shadow = shadowOf(connectivity)
        // A null transport clears the active NetworkInfo, which stands for no network. Otherwise
        // the info is CONNECTED with the given legacy type.
        shadow.setActiveNetworkInfo(transport?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        })
        // Capabilities are attached only when an active network exists. Each call builds a fresh
        // capabilities object, so a transport from an earlier case does not linger.
        connectivity.activeNetwork?.let { net ->
            shadow.setNetworkCapabilities(net, ShadowNetworkCapabilities.newInstance().also { caps ->
                if (transport != null) shadowOf(caps).addTransportType(transport)
            })
        }
        // The 0..4 level becomes a fraction: level 3 gives 0.75, level 4 gives 1.0, and a missing
        // level gives 0.
        ShadowWifiManager.setSignalLevelInPercent((level ?: 0) / 4f)
    }

    @Test
    fun eachConnectionGivesItsIconOnTheTvScreen() {
        network(null)
        val app = LoadingApp()
        val tv = app.open(R.id.tvFragment) as TvFragment
        val viewModel = tv.networkViewModel
        // The icon is taken as the first child of the header view's parent group.
        val iconView = (tv.headerView.parent as ViewGroup).getChildAt(0) as ImageView
        // Before any broadcast, with no network set, the view model's value is already the lost
        // icon.
        assertEquals(R.drawable.ic_wifi_lost, viewModel.iconLiveData.value)
        val wifi = NetworkCapabilities.TRANSPORT_WIFI
        val cases = listOf(
            Triple(wifi, 4, R.drawable.ic_signal_wifi_4), Triple(wifi, 3, R.drawable.ic_signal_wifi_3),
            Triple(wifi, 2, R.drawable.ic_signal_wifi_2), Triple(wifi, 1, R.drawable.ic_signal_wifi_1),
            Triple(wifi, 0, R.drawable.ic_signal_wifi_0),
            Triple(NetworkCapabilities.TRANSPORT_ETHERNET, null, R.drawable.ic_ethernet),
            Triple(NetworkCapabilities.TRANSPORT_CELLULAR, null, R.drawable.ic_cellular),
            Triple(null, null, R.drawable.ic_wifi_lost),
        )
        for ((transport, level, icon) in cases) {
            // Wi-Fi cases pass TYPE_WIFI and all others pass TYPE_MOBILE; the type has no effect
            // when the transport is null.
            network(transport, if (transport == wifi) ConnectivityManager.TYPE_WIFI else ConnectivityManager.TYPE_MOBILE, level)
            @Suppress("DEPRECATION")
            context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            ShadowLooper.idleMainLooper()
            assertEquals("transport $transport level $level", icon, shadowOf(iconView.drawable).createdFromResId)
        }
        // After the screen is left and the app stopped, updateStatus is called on the view model
        // directly and its value is read with no view involved.
        app.open(R.id.mainMenuFragment)
        app.stop()
        viewModel.updateStatus(NetworkStatus.Connected(NetworkType.WIFI, null))
        assertEquals(R.drawable.ic_wifi_lost, viewModel.iconLiveData.value)
    }
}
