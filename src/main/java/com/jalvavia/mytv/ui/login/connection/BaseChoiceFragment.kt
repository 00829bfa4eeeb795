/*
 * Holds the profile picked for a choice screen, observes the activity-scoped selection, and routes
 * clicks on the choice view and root through one action kind. saveSelection stores the profile as
 * the general profile before the subclass's first-choice handling runs.
 */
package com.jalvavia.mytv.ui.login.connection

import androidx.fragment.app.activityViewModels
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.databinding.BaseChoiceBinding
import com.jalvavia.mytv.ui.loading.LoadingEventObserver
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import kotlinx.serialization.encodeToString
import ui.click.ActionClickListener

/** Choice screen for the picked profile: the choice view follows choiceVisible; a pick is stored and loading opens. */
abstract class BaseChoiceFragment : BaseFragment<BaseChoiceBinding>(R.layout.fragment_portal_choice) {
    @JvmField
    var profile: Profile? = null
    private val profileVM: ProfileVM by activityViewModels()

    val selectedProfile: String
        get() = json.encodeToString(profile)

    abstract fun getActionId(): Int
    abstract fun clearChoices()
    abstract fun onFirstChoice()
    abstract fun onSecondChoice()

    fun action(): Int = getActionId()

    /** The picked profile becomes the stored general profile. */
    fun storeSelectedProfile() {
        // Without a profile nothing is written, leaving the earlier general profile in place.
        val picked = profile ?: return
        requireContext().sharedPref().edit().putString("generalProfile", json.encodeToString(picked)).apply()
    }

    fun saveSelection() {
        // Storing first means onFirstChoice runs with the pick already saved.
        storeSelectedProfile()
        onFirstChoice()
    }

    override fun onCreateViewExtra() {
        profileVM.selectedProfile.observe(viewLifecycleOwner, LoadingEventObserver(2, this))
        binding.choiceView.setOnClickListener(ActionClickListener(2, this))
        // The root gets the same listener kind as the choice view, so a click on either acts
        // alike.
        binding.root.setOnClickListener(ActionClickListener(2, this))
    }
}
