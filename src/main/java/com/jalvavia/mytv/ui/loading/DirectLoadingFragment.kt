package com.jalvavia.mytv.ui.loading

import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.decode
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.databinding.LoadingBinding
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import kotlinx.serialization.decodeFromString

/** Xtream login with the stored profile; LoadingEventObserver 0 stores the result and opens TV or login. */
class DirectLoadingFragment : BaseFragment<LoadingBinding>(R.layout.fragment_direct_loading) {
    private val xstreamViewModel: XstreamViewModel by viewModels()

    override fun onCreateViewExtra() {
        val profile = json.decodeFromString<Profile>(requireContext().sharedPref().getString("generalProfile", "")!!)
        // A profile marked logged in holds the credentials that its last direct login stored encoded.
        fun String?.stored() = toString().let { if (profile.loginSucceeded == true) it.decode() else it }
        xstreamViewModel.repository.login(profile.url.toString(), profile.username.stored(), profile.password.stored())
            .asLiveData()
            .observe(viewLifecycleOwner, LoadingEventObserver(0, this))
    }
}
