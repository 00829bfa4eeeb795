/*
 * Filters a flow of FormulaAuth login results before passing them downstream, updating the JSON
 * profile stored under "generalProfile" and the fragment's url, username and password along the
 * way. When the shared skip flag is set, every value is forwarded and the fragment's credentials
 * are loaded from the saved profile. Otherwise, a success with user info and a nonzero auth code
 * rewrites the saved profile from the response, and it is forwarded only if it has a server URL. A
 * rejection or an error unblocks the profile, cancels the fragment's login job and navigates to
 * the login screen, and loading states are dropped.
 */
package com.jalvavia.mytv.ui.loading

import com.formula.homatic.general.R
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.data.Status
import com.jalvavia.extension.navigate
import com.jalvavia.extension.normalize
import com.jalvavia.extension.prefJson
import com.jalvavia.extension.sharedPref
import com.jalvavia.formula.api.model.auth.FormulaAuth
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlin.jvm.internal.Ref
import resource.Resource
import timber.log.Timber

/**
 * skip is a Ref.BooleanRef whose element is read on each emission, so whoever holds it can change
 * the behaviour while the flow is being collected.
 */
class AuthFilterFlow(
  private val upstream: Flow<Resource<FormulaAuth?>>,
  private val skip: Ref.BooleanRef,
  private val fragment: LoadingFragment
) : Flow<Resource<FormulaAuth?>> {
  override suspend fun collect(collector: FlowCollector<Resource<FormulaAuth?>>) {
    upstream.collect(object : FlowCollector<Resource<FormulaAuth?>> {
      override suspend fun emit(value: Resource<FormulaAuth?>) {
        val result = if (!skip.element) {
          if (Timber.treeCount > 0) Timber.d("TXTX skip else")
          when (value.status) {
            Status.SUCCESS -> {
              val data = value.data
              // An auth value of 0, or an answer without user info, means the portal rejected the
              // login
              val accepted = data?.userInfo != null && data.userInfo.auth != 0
              if (accepted) {
                // Reads the stored profile and keeps its other fields, replacing only the server
                // URL, the credentials and the two date fields with values from the response
                // through copy.
                val profile =
                  prefJson.decodeFromString<Profile>(
                    fragment.requireContext()
                      .sharedPref().getString("generalProfile", "")!!
                  )
                fragment.requireContext().sharedPref()
                  .edit()
                  .putString(
                    "generalProfile",
                    prefJson.encodeToString(
                      profile.copy(
                        url = "http://${data?.serverInfo?.url}",
                        username = data?.userInfo?.username.toString(),
                        password = data?.userInfo?.password.toString(),
                        expireDate = data?.userInfo?.expDate.toString().normalize(),
                        time = data?.userInfo?.createdAt.toString().normalize(),
                      )
                    )
                  )
                  .apply()
                // apply updates the in-memory preferences at once, so reading the profile back
                // here gives exactly the values just written.
                fragment.url =
                  prefJson.decodeFromString<Profile>(
                    fragment.requireContext().sharedPref()
                      .getString("generalProfile", "")!!
                  ).url.toString()
                fragment.username =
                  prefJson.decodeFromString<Profile>(
                    fragment.requireContext().sharedPref()
                      .getString("generalProfile", "")!!
                  ).username.toString()
                fragment.password =
                  prefJson.decodeFromString<Profile>(
                    fragment.requireContext().sharedPref()
                      .getString("generalProfile", "")!!
                  ).password.toString()
              } else {
                val generalProfile =
                  prefJson.decodeFromString<Profile>(
                    fragment.requireContext().sharedPref()
                      .getString("generalProfile", "")!!
                  )
                // Clears the blocked flag and saves the profile before the login is cancelled and
                // the screen is left.
                generalProfile.blocked = false
                fragment.requireContext().sharedPref()
                  .edit()
                  .putString(
                    "generalProfile",
                    prefJson.encodeToString(generalProfile)
                  )
                  .apply()
                // Unlike the error branch, a rejected login also shows a Snackbar to the user
                // before navigating away.
                fragment.loginJob.cancel()
                Snackbar.make(fragment.requireView(),
                  "Your portal can't login! Please check your portal's info",
                  Snackbar.LENGTH_LONG).show()
                fragment.navigate(R.id.action_loadingFragment_to_loginFragment)
              }
              // Forward only an accepted login whose response has a non-empty server URL.
              accepted && data?.serverInfo?.url?.isNotEmpty() ?: false
            }

            Status.ERROR -> {
              // Errors take the same unblock, cancel and navigate path as a rejected login but
              // show no message, and the value is never forwarded.
              Timber.w(value.message)
              val generalProfile =
                prefJson.decodeFromString<Profile>(
                  fragment.requireContext().sharedPref()
                    .getString("generalProfile", "")!!
                )
              generalProfile.blocked = false
              fragment.requireContext().sharedPref()
                .edit()
                .putString(
                  "generalProfile",
                  prefJson.encodeToString(generalProfile)
                )
                .apply()
              fragment.loginJob.cancel()
              fragment.navigate(R.id.action_loadingFragment_to_loginFragment)
              false
            }

            Status.LOADING -> {
              // Loading updates are only logged and then dropped.
              if (Timber.treeCount > 0) Timber.i("Loading login..")
              false
            }
          }
        } else {
          if (Timber.treeCount > 0) Timber.d("TXTX skip 7")
          // When skipping, no login check runs: the credentials come straight from the saved
          // profile, and the value is forwarded whatever its status.
          fragment.url =
            prefJson.decodeFromString<Profile>(
              fragment.requireContext().sharedPref().getString("generalProfile", "")!!
            ).url.toString()
          fragment.username =
            prefJson.decodeFromString<Profile>(
              fragment.requireContext().sharedPref().getString("generalProfile", "")!!
            ).username.toString()
          fragment.password =
            prefJson.decodeFromString<Profile>(
              fragment.requireContext().sharedPref()
                .getString("generalProfile", "")!!
            ).password.toString()
          true
        }
        // Only a true result reaches the downstream collector, while the side effects above happen
        // either way.
        if (result)
          collector.emit(value)
      }
    })
  }
}
