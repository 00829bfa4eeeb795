/*
 * Main menu screen: shows the device name, MAC address and the stored profile's expiry date, puts
 * first focus on the movie button, and sends each button to its screen with a navigation action
 * id. Primary and secondary TV, movie and series buttons use the same action ids. A back press
 * opens the TV screen instead of leaving the menu.
 */
package com.jalvavia.mytv.ui.menu

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.navigate
import com.jalvavia.extension.sharedPrefJson
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.databinding.FragmentMainMenuBinding
import com.jalvavia.tvmanager.data.Profile
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
class MainMenuFragment : Hilt_MainMenuFragment<FragmentMainMenuBinding>(R.layout.fragment_main_menu) {
    @Inject lateinit var deviceInfo: DeviceInfo
    /**
     * The callback is left enabled, so back never leaves this screen directly and always lands on
     * the TV screen.
     */
    override fun handleBackPress(callback: OnBackPressedCallback) {
        navigate(tvActionId)
    }

    val tvActionId = R.id.action_mainMenuFragment_to_tvFragment
    val movieActionId = R.id.action_mainMenuFragment_to_movieFragment
    val seriesActionId = R.id.action_mainMenuFragment_to_seriesFragment
    val loginActionId = R.id.action_mainMenuFragment_to_loginFragment
    val appSettingsActionId = R.id.action_mainMenuFragment_to_appSettingsFragment
    @SuppressLint("SetTextI18n")
    override fun onCreateViewExtra() {
        binding.deviceName.text = deviceInfo.deviceName
        binding.macAddress.text = "Mac: " + deviceInfo.macAddress
        // The profile is stored as JSON under the generalProfile key and decoded with the shared
        // serializer; a null from getString fails the !! check.
        val profile: Profile = sharedPrefJson.decodeFromString(
            requireContext().sharedPreferences.getString("generalProfile", "")!!
        )
        binding.expireDate.text = "Expire date: " + profile.expireDate

        // Launching on Dispatchers.Main queues the focus request instead of running it inline, so
        // it happens after this setup method has returned.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.movieButton.requestFocus()
        }
        binding.tvButton.setOnClickListener {
            navigate(tvActionId)
        }
        binding.movieButton.setOnClickListener {
            navigate(movieActionId)
        }
        binding.seriesButton.setOnClickListener {
            navigate(seriesActionId)
        }

        binding.settingsButton.setOnClickListener {
            navigate(appSettingsActionId)
        }

        binding.tvSecondaryButton.setOnClickListener {
            navigate(tvActionId)
        }
        binding.movieSecondaryButton.setOnClickListener {
            navigate(movieActionId)
        }
        binding.seriesSecondaryButton.setOnClickListener {
            navigate(seriesActionId)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
