/*
 * Shows a login form for a connection, using a profile saved as JSON under the "generalProfile"
 * preference key to skip ahead to loading, toggle the help button and prefill the username and
 * password. The submit button restores credentials from a code connection fetched through the
 * device repository, collecting each emission of its flow. Save results reach handleSaveResult
 * through the companion's onLoginResource. On success it stores the profile in the database,
 * requests the device connection and rewrites the JSON backup, in that order, then navigates to
 * loading.
 */
package com.jalvavia.mytv.ui.login

import android.view.KeyEvent
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import com.jalvavia.data.Status
import com.jalvavia.device.viewmodel.DeviceVM
import com.jalvavia.extension.gson
import com.jalvavia.extension.hide
import com.jalvavia.extension.navigate
import com.jalvavia.extension.show
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.isFlagSet
import com.jalvavia.mytv.databinding.XtreamConnectionBinding
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.login.connection.FormulaXtreamConnectionVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.ProfileType
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import com.google.android.material.snackbar.Snackbar
import com.formula.homatic.general.R
import dagger.hilt.android.AndroidEntryPoint
import deviceinfo.DeviceInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlin.random.Random
import com.jalvavia.mytv.ui.loading.LoadingEventObserver
import resource.Resource
import timber.log.Timber
import ui.click.ActionClickListener

/**
 * Hilt injects deviceInfo, and the three view models are scoped to this fragment, so they live
 * only as long as it does.
 */
@AndroidEntryPoint
class FormulaXtreamLoginFragment :
    BaseFragment<XtreamConnectionBinding>(R.layout.fragment_formula_xtream_login) {
    /**
     * It must be injected before onViewCreatedExtra reads its title and message.
     */
    @Inject
    lateinit var deviceInfo: DeviceInfo

    private val profileVM by viewModels<ProfileVM>()
    private val deviceVM by viewModels<DeviceVM>()
    private val connectionVM by viewModels<FormulaXtreamConnectionVM>()

    /**
     * Sets up the view: an early redirect, help visibility, prefilled credentials, view-model
     * binding, the result observer and click listeners.
     */
    override fun onViewCreatedExtra() {
        binding.titleText.text = deviceInfo.title
        binding.messageText.text = deviceInfo.message

        // check previous connection
        try {
            // A missing key returns the default, so decoding fails and the catch below treats that
            // as having no active connection.
            val backupJson =
                sharedPreferences(requireContext()).getString("generalProfile", "")
            val generalProfile = gson.decodeFromString<Profile>(backupJson!!)
            val json =
                sharedPreferences(requireContext()).getString("generalProfile", "")
            val profile = gson.decodeFromString<Profile>(json!!)
            // A null active value throws here and is caught the same way, so only an explicit true
            // navigates away. The needRefresh flag chooses the full loading screen, otherwise the
            // direct one.
            if (profile.active!!) {
                if (isFlagSet(requireContext(), "needRefresh")) {
                    navigate(R.id.action_formulaXtreamLoginFragment_to_loadingFragment)
                } else {
                    navigate(R.id.action_formulaXtreamLoginFragment_to_directLoadingFragment)
                }
            }
        } catch (e: Exception) {
            // Logs only when a Timber tree is planted.
            if (Timber.treeCount > 0) {
                Timber.e("There is no active connection: ${e.message}")
            }
        }

        // show the help button only when the saved profile enables it
        try {
            val json =
                sharedPreferences(requireContext()).getString("generalProfile", "")
            // A null helpEnabled compares as not true and hides the button. If decoding throws,
            // neither branch runs and the button keeps its layout default.
            if (gson.decodeFromString<Profile>(json!!).helpEnabled == true) {
                binding.helpButton.show()
            } else {
                binding.helpButton.hide()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        // checkout backup
        lifecycleCoroutineScope.launch(Dispatchers.Main) {
            // Runs on Main because it writes to views. Each field decodes the backup separately,
            // and a failure while filling the password skips the username too.
            try {
                // fill password and username from backup
                binding.passwordInput.setText(
                    gson.decodeFromString<Profile>(
                        sharedPreferences(requireContext()).getString(
                            "generalProfile", ""
                        )!!
                    ).password
                )
                binding.usernameInput.setText(
                    gson.decodeFromString<Profile>(
                        sharedPreferences(requireContext()).getString(
                            "generalProfile", ""
                        )!!
                    ).username
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // set viewModel
        binding.setViewModel(connectionVM)
        // Random.nextInt() spans the whole Int range, so the default name can read, for example,
        // "Living Connection -42".
        connectionVM.nameInput.value = "Living Connection ${Random.nextInt()}"

        // observe login
        connectionVM.result.observe(viewLifecycleOwner, LoadingEventObserver(1, this))

        // register click listener
        binding.helpButton.setOnClickListener(ActionClickListener(1, this))

        // Submitting restores saved credentials rather than sending the form.
        binding.submitButton.setOnClickListener {
            startRestore()
        }
    }

    /**
     * Every emission of the flow from getCodeConnection("living") shows a snackbar, so a typical
     * run shows "Checking Server..." and then a success or error message.
     */
    private fun startRestore() {
        lifecycleCoroutineScope.launch {
            deviceVM.repository.getCodeConnection("living").collect { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Only the first item is used. An empty or missing list gives null, and
                        // null is then passed to both setText calls.
                        val backup = resource.data?.items?.firstOrNull()
                        launch {
                            binding.passwordInput.setText("")
                            binding.usernameInput.setText("")
                            binding.passwordInput.setText(backup?.password)
                            binding.usernameInput.setText(backup?.username)
                        }
                        // requireView throws if the view is gone by the time an emission arrives.
                        val parentLayout = requireView()
                        Snackbar.make(parentLayout, "Restore successful...", Snackbar.LENGTH_LONG)
                            .show()
                    }

                    Status.ERROR -> {
                        val parentLayout = requireView()
                        val message = "Something goes wrong... Error: ${resource.error?.message}"
                        Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG).show()
                    }

                    Status.LOADING -> {
                        val parentLayout = requireView()
                        Snackbar.make(parentLayout, "Checking Server...", Snackbar.LENGTH_LONG)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Handles the outcome of saving the connection form.
     */
    private fun handleSaveResult(result: Resource<Profile>) {
        when (result.status) {
            Status.SUCCESS -> {
                val profile = result.data
                // serverUrl is filled from url as well, and the type is fixed to LIVING with
                // enabled set.
                val generalProfile = Profile(
                    name = profile?.name,
                    url = profile?.url,
                    serverUrl = profile?.url,
                    password = profile?.password,
                    username = profile?.username,
                    label = profile?.label,
                    type = ProfileType.LIVING,
                    enabled = true,
                )
                // The steps run in sequence. collect() with no action waits for the
                // device-connection flow to finish. If the insert or the collection throws, the
                // backup is not written and navigation does not happen.
                lifecycleCoroutineScope.launch {
                    // save as profile to db
                    profileVM.repository.dao.insert(generalProfile)
                    deviceVM.repository.getDeviceConnection(generalProfile).collect()

                    // backup
                    val generalProfileJson = gson.encodeToString(generalProfile)
                    // The edit extension writes with apply by default, so the write finishes
                    // asynchronously.
                    sharedPreferences(requireContext()).edit {
                        putString(
                            "generalProfile", generalProfileJson
                        )
                    }

                    navigate(R.id.action_formulaXtreamLoginFragment_to_loadingFragment)
                }
            }

            Status.ERROR -> {
                Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
            }

            Status.LOADING -> {
                if (Timber.treeCount > 0) {
                    Timber.d(result.toString())
                }
            }
        }
    }

    /**
     * Only the back key is handled. It marks the exit as requested and opens the exit dialog under
     * the tag "simpleExit".
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitRequested = true
            SimpleExitDialog().show(parentFragmentManager, "simpleExit")
        }
    }

    /**
     * The static entry lets code that holds only the fragment reach the private handleSaveResult.
     */
    companion object {
        const val DEFAULT_STATE = 0

        /** LoadingEventObserver 1: a save result of the connection form. */
        @JvmStatic
        fun onLoginResource(fragment: FormulaXtreamLoginFragment, resource: Resource<Profile>) = fragment.handleSaveResult(resource)
    }
}
