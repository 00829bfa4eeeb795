/*
 * Wraps a flow of Auth login results. A success is kept on the fragment and saved as JSON under
 * "xstreamAuth". An error unblocks the saved profile, cancels the login job and returns to the
 * login screen. Only successes are passed to the downstream collector, so the steps after it run
 * only once a login has been stored.
 */
package com.jalvavia.mytv.ui.loading

import com.formula.homatic.general.R
import com.jalvavia.data.Status
import com.jalvavia.extension.navigate
import com.jalvavia.extension.prefJson
import com.jalvavia.extension.sharedPref
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.api.model.auth.Auth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import resource.Resource
import timber.log.Timber

class AuthStoreFlow(
  private val upstream: Flow<Resource<Auth?>>,
  private val fragment: LoadingFragment
) : Flow<Resource<Auth?>> {
  override suspend fun collect(collector: FlowCollector<Resource<Auth?>>) {
    upstream.collect(object : FlowCollector<Resource<Auth?>> {
      override suspend fun emit(value: Resource<Auth?>) {
        when (value.status) {
          Status.SUCCESS -> {
            if (Timber.treeCount > 0) Timber.i(value.toString())
            // A success must carry data, because a null payload throws at this point.
            fragment.auth = value.data!!
            fragment.requireContext().sharedPref().edit()
              .putString("xstreamAuth", prefJson.encodeToString(fragment.auth)).apply()
          }

          Status.ERROR -> {
            Timber.w(value.message)
            val generalProfile = prefJson.decodeFromString<Profile>(
              fragment.requireContext().sharedPref().getString("generalProfile", "")!!
            )
            generalProfile.blocked = false
            fragment.requireContext().sharedPref().edit().putString(
              "generalProfile", prefJson.encodeToString(generalProfile)
            ).apply()
            // The login job is cancelled only after the unblocked profile has been saved, and then
            // the screen switches to login.
            fragment.loginJob.cancel()
            fragment.navigate(R.id.action_loadingFragment_to_loginFragment)
          }

          Status.LOADING -> {
            if (Timber.treeCount > 0) Timber.i("Loading login..")
          }
        }
        // Errors and loading states stop here, so downstream collectors see only successful
        // logins.
        if (value.status == Status.SUCCESS)
          collector.emit(value)
      }
    })
  }
}
