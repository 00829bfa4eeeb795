/*
 * Lists stored profiles from the activity-scoped ProfileVM and moves the user on once one is
 * selected. Picking in the horizontal list only sets selectedProfile and navigates; the action
 * button also writes the selection as JSON under generalProfile in shared preferences. Subclasses
 * supply the navigation ids, list type and server type, and hook into setup.
 */
package com.jalvavia.mytv.ui.login

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.navigate
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.databinding.FragmentLoginBinding
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import profile.HorizontalProfileAdapter
import profile.ProfileAdapter

/** Profile list screen: stored profiles in the grid or the horizontal list; a pick opens the choice screen. */
abstract class BaseLoginFragment : BaseFragment<FragmentLoginBinding>(R.layout.fragment_login) {
    @JvmField
    var profileAdapter: ProfileAdapter? = null
    @JvmField
    var horizontalProfileAdapter: HorizontalProfileAdapter? = null
    /**
     * Activity-scoped, so the selection made here is the same one the activity's other fragments
     * read.
     */
    private val profileVM: ProfileVM by activityViewModels()

    abstract fun getListViewType(): ListViewType
    abstract fun getAddActionId(): Int
    abstract fun getChoiceActionId(): Int
    abstract fun getServerType(): ServerType
    open fun setupListeners() {}
    open fun setupActions() {}
    open fun setupExtras() {}
    open fun clearViewCache() {}

    fun loginViewModel(): ProfileVM = profileVM

    /** Picking a profile in the horizontal list selects it and opens the choice screen. */
    fun getProfileClick(): (Profile) -> Unit = { profile ->
        loginViewModel().selectedProfile.value = profile
        navigate(getChoiceActionId())
    }

    /** Action button: goes on with the selected profile, stored as the general profile. */
    fun onActionClicked() {
        // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            storePreference()
            // Without a selection nothing is stored and the screen stays.
            if (loginViewModel().selectedProfile.value != null) navigate(getChoiceActionId())
        }
    }

    fun storePreference() {
        val profile = loginViewModel().selectedProfile.value ?: return
        // apply writes to disk in the background; the loading screen later decodes this key.
        requireContext().sharedPref().edit().putString("generalProfile", json.encodeToString(profile)).apply()
    }

    override fun onCreateViewExtra() {
        loginViewModel().profiles().asLiveData().observe(viewLifecycleOwner, FragmentObserver(0, this))
        binding.addButton.setOnClickListener(FragmentClickListener(this, 0))
        binding.actionButton.setOnClickListener(FragmentClickListener(this, 1))
        setupListeners()
        // The hooks run after the base click listeners are set, so a subclass can replace them.
        setupActions()
        setupExtras()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
