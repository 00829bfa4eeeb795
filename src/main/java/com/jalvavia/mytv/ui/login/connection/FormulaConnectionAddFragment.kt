package com.jalvavia.mytv.ui.login.connection

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.navigate
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.databinding.ConnectionFormBinding
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

/** Adds a Formula connection: name and code checked by the view model, the profile saved, loading opened. */
@AndroidEntryPoint
class FormulaConnectionAddFragment : Hilt_FormulaConnectionAddFragment<ConnectionFormBinding>(R.layout.fragment_formula_connection_add) {
    private val connectionVM: FormulaConnectionVM by viewModels()
    private val profileVM: ProfileVM by viewModels()

    override fun onViewCreatedExtra() {
        binding.setViewModel(connectionVM)
        connectionVM.result.observe(viewLifecycleOwner, FormulaConnectionAddObserver(this))
    }

    /** Saves the new profile (database and preferences) and goes on to loading. */
    fun saveProfile(profile: Profile) {
        lifecycleScope.launch {
            profileVM.repository.dao.insert(profile)
            requireContext().sharedPref().edit().putString("generalProfile", json.encodeToString(profile)).apply()
            navigate(R.id.loadingFragment)
        }
    }
}
