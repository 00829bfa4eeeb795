/*
 * Sets up a device login screen. It shows the device name and id, and for the FX repository type
 * starts two background services and moves to a separate login screen. It then decodes a Profile
 * stored as JSON under "generalProfile" in shared preferences, jumping to a loading screen when
 * that profile asks for direct login and otherwise showing its TV number as the code. A connection
 * view model is bound to the layout; when its result succeeds, the stored profile gets the
 * returned value as its TV number, is written to the database and preferences, and the screen
 * moves to loading. saveConnectionProfile writes the same two stores.
 */
package com.jalvavia.mytv.ui.login

import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.formula.homatic.general.R
import com.jalvavia.data.Status
import com.jalvavia.extension.FTypes
import com.jalvavia.extension.getPrefBoolean
import com.jalvavia.extension.getSharedPref
import com.jalvavia.extension.gone
import com.jalvavia.extension.goto
import com.jalvavia.extension.json
import com.jalvavia.extension.visible
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.mytv.databinding.FragmentCodeLoginBinding
import androidx.lifecycle.lifecycleScope
import com.jalvavia.mytv.helper.service.HelperService
import com.jalvavia.mytv.helper.service.InternetTestService
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.ProfileVM

import dagger.hilt.android.AndroidEntryPoint
import device.DeviceInfo
import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import timber.log.Timber

@AndroidEntryPoint
class CodeLoginFragment : Hilt_CodeLoginFragment<FragmentCodeLoginBinding>(R.layout.fragment_code_login) {
    /**
     * Set to true when the back key opens the exit dialog; nothing in this class sets it back to
     * false.
     */
    var isExitDialogShown = false

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var formulaRepository: FormulaRepository

    /**
     * Every key event is logged, but only the back key acts: it opens SimpleExitDialog on the
     * parent fragment manager under the tag "simpleExit".
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        Timber.e(event.toString())

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isExitDialogShown = true
            SimpleExitDialog().show(parentFragmentManager, "simpleExit")
        }
    }

    override fun onViewCreatedExtra() {
        binding!!.tvTitle.text = deviceInfo.deviceName
        binding!!.btnLoginCode.text = deviceInfo.deviceId

        // For FX, HelperService and then InternetTestService are started before the navigation
        // below; other types skip all three blocks.
        when (formulaRepository.type) {
            FTypes.FX -> {
                Intent(requireContext(), HelperService::class.java).apply {
                    requireContext().startService(this)
                }
            }

            else -> {}
        }
        when (formulaRepository.type) {
            FTypes.FX -> {
                Intent(requireContext(), InternetTestService::class.java).apply {
                    requireContext().startService(this)
                }
            }

            else -> {}
        }
        when (formulaRepository.type) {
            FTypes.FX -> {
                goto(R.id.action_codeLoginFragment_to_formulaXtreamLoginFragment2)
            }

            else -> {}
        }

        // A decode failure, or a null directLogin hitting !!, drops into the catch branch, which
        // shows a fallback code instead.
        try {
            val profile =
                json.decodeFromString<Profile>(requireContext().getSharedPref().getString("generalProfile", "")!!)
            val generalProfile =
                json.decodeFromString<Profile>(requireContext().getSharedPref().getString("generalProfile", "")!!)
            // needRefresh picks the full loading screen over the direct one; the code text below
            // is still set after goto returns.
            if (generalProfile.directLogin!!) {
                if (requireContext().getPrefBoolean("needRefresh"))
                    goto(R.id.action_codeLoginFragment_to_loadingFragment)
                else
                    goto(R.id.action_codeLoginFragment_to_directLoadingFragment)
            }
            // binding is read with ?. because the view may be destroyed before this coroutine
            // runs.
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.tvCode?.text =
                    json.decodeFromString<Profile>(requireContext().getSharedPref().getString("generalProfile", "")!!).tvNumber
            }
        } catch (e: Exception) {
            lifecycleScope.launch(Dispatchers.Main) {
                val general = "general"
                // general is a fixed string here, so the else branch always supplies the code that
                // is shown.
                val formulaGeneral = when (general) {
                    "formula_dtv" -> "00000000"
                    "formula_plus_tv" -> "98989898"
                    "formula_eagle_tv" -> "44444"
                    "formula_dream_tv" -> ""
                    "formula_fourk_tv" -> ""
                    else -> "8888888888"
                }
                binding?.tvCode?.text = formulaGeneral // the view may be gone when the screen has moved on
                Timber.e("FUCK -> ${general}")
                Timber.e("FUCK -> ${formulaGeneral}")
            }
            Timber.e("There is no active connection: ${e.message}")
        }

        // The settings shortcut shows only when settingsVisible is exactly true; on a decode
        // failure its visibility is left as the layout sets it.
        try {
            val profile =
                json.decodeFromString<Profile>(requireContext().getSharedPref().getString("generalProfile", "")!!)
            if (profile.settingsVisible == true)
                binding!!.loadingShape3.visible()
            else
                binding!!.loadingShape3.gone()
        } catch (e: Exception) {
            Timber.e(e)
        }
        binding!!.loadingShape3.setOnClickListener {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }

        binding!!.setViewModel(formulaConnectionViewModel)
        formulaConnectionViewModel.result.observe(viewLifecycleOwner, FragmentObserver(1, this))
        // Random.nextInt() covers the whole Int range, so a name such as "Formula Connection -42"
        // can occur.
        formulaConnectionViewModel.connectionName.setValue("Formula Connection ${Random.nextInt()}")
        formulaConnectionViewModel.connectionResult.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    Timber.d(it.data?.toString())
                    // Keeps every other stored field and replaces tvNumber with the returned
                    // value, or "" when the data or its value is null.
                    val profile =
                        json.decodeFromString<Profile>(requireContext().getSharedPref().getString("generalProfile", "")!!)
                            .copy(tvNumber = it.data?.value.orEmpty())
                    // The database insert and the preference write are both issued before the
                    // loading screen is opened.
                    lifecycleScope.launch(Dispatchers.Main) {
                        profileViewModel.profileRepository.profileDao.insert(profile)
                        val preferences = requireContext().getSharedPref()
                        preferences.edit().putString("generalProfile", json.encodeToString(profile)).apply()
                        goto(R.id.action_codeLoginFragment_to_loadingFragment)
                    }
                }

                // LOADING does nothing, and ERROR only logs, so the user stays on this screen.
                Status.LOADING -> {}

                Status.ERROR -> {
                    Timber.e(it.message.orEmpty())
                }
            }
        })
    }

    /** Saves a Formula connection's profile (database and preferences) before the connection result reads it. */
    fun saveConnectionProfile(profile: Profile) {
        // Main.immediate runs the body straight away when already on the main thread, so the
        // writes start before this call returns rather than on a later dispatch.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            profileViewModel.profileRepository.profileDao.insert(profile)
            requireContext().getSharedPref().edit().putString("generalProfile", json.encodeToString(profile)).apply()
        }
    }

    /**
     * Both view models are scoped to this fragment and created lazily on their first use in
     * onViewCreatedExtra.
     */
    private val profileViewModel by viewModels<ProfileVM>()
    private val formulaConnectionViewModel: FormulaConnectionVM by viewModels<FormulaConnectionVM>()

    companion object {
        const val DEFAULT_CODE = 0
    }
}
