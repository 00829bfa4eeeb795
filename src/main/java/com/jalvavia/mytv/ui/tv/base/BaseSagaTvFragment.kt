package com.jalvavia.mytv.ui.tv.base

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.navigate
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.databinding.FragmentTvBinding
import com.jalvavia.mytv.network.NetworkViewModel
import com.jalvavia.mytv.service.broadcast.InternetBroadcastReceiver
import com.jalvavia.mytv.ui.login.FragmentObserver
import com.jalvavia.tvmanager.data.Profile
import kotlinx.serialization.decodeFromString

/** The TV screen the loading jobs open: the active profile, the network icon and a way to the main menu. */
abstract class BaseSagaTvFragment : BaseFragment<FragmentTvBinding>(R.layout.fragment_tv) {
    /** Raised when the stored profile changes; the observer refreshes the header. */
    val profileChanged = MutableLiveData<Boolean>()
    lateinit var headerView: TextView
    val networkViewModel: NetworkViewModel by viewModels()
    private val networkReceiver by lazy { InternetBroadcastReceiver(networkViewModel::updateStatus) }

    open val menuActionId: Int = R.id.mainMenuFragment

    override fun onCreateViewExtra() {
        val context = requireContext()
        val networkIcon = ImageView(context)
        networkViewModel.iconLiveData.observe(viewLifecycleOwner) { networkIcon.setImageResource(it) }
        networkReceiver.register(context)
        headerView = TextView(context).apply { setTextColor(Color.WHITE); textSize = 22f }
        val menuButton = Button(context).apply {
            text = "Menu"
            setOnClickListener { navigate(menuActionId) }
        }
        (binding.root as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(networkIcon)
            addView(headerView)
            addView(menuButton)
        }, ViewGroup.LayoutParams(-1, -1))
        profileChanged.observe(viewLifecycleOwner, FragmentObserver(-1, this))
        profileChanged.value = true
        // Detached, the button would take the device's default touch mode and refuse focus: it asks once in its window.
        menuButton.post { menuButton.requestFocus() }
    }

    override fun onDestroyView() {
        networkReceiver.unregister(requireContext())
        super.onDestroyView()
    }

    override fun handleBackPress(callback: OnBackPressedCallback) {
        navigate(menuActionId)
    }

    companion object {
        /** Shows the active profile's name and expiry date in the header. */
        @JvmStatic
        fun onFlagChanged(fragment: BaseSagaTvFragment) {
            val stored = fragment.requireContext().sharedPref().getString("generalProfile", "").orEmpty()
            val profile = try { json.decodeFromString<Profile>(stored) } catch (e: Exception) { null }
            fragment.headerView.text = if (profile == null) "TV" else "TV - ${profile.name ?: ""} ${profile.expireDate ?: ""}"
        }
    }
}
