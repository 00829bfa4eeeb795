/*
 * Loading screen that reads the stored general profile from shared preferences and loads the saved
 * category and channel sort orders for that profile's id. It then starts a coroutine that runs
 * LoadingFragmentCollectJob with those orders, this fragment and a flag for whether the repository
 * type is FX. The suspend helpers below supply what that job uses: a login flow, live streams,
 * series, category lists, and saving channels per group. Only activeCode is assigned here; url,
 * username and password must hold values before any xstream helper runs. When login is required,
 * the profile is marked logged out, the job is cancelled and the app moves to the login screen.
 */
package com.jalvavia.mytv.ui.loading

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import c4.w_2
import ca.b_2
import com.formula.homatic.general.R
import com.jalvavia.extension.FTypes
import com.jalvavia.extension.json
import com.jalvavia.extension.navigateTo
import com.jalvavia.extension.putPref
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.formula.api.model.auth.FormulaAuth
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.formula.viewmodel.FormulaViewModel
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.CategorySortRepository
import com.jalvavia.tvmanager.repository.ChannelSortRepository
import com.jalvavia.tvmanager.viewmodel.ChannelVM
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import com.jalvavia.utils.device.DeviceCrypto
import com.jalvavia.xstream.api.model.auth.Auth
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import resource.Resource
import timber.log.Timber

@AndroidEntryPoint
class LoadingFragment : Hilt_LoadingFragment(R.layout.fragment_loading) {

    @Inject
    lateinit var formulaRepository: FormulaRepository

    @Inject
    lateinit var categorySortRepository: CategorySortRepository

    @Inject
    lateinit var tvSortRepository: ChannelSortRepository

    val channelVM: ChannelVM by viewModels()
    val categoryVm: CategoryVM by viewModels()
    val formulaViewModel: FormulaViewModel by viewModels()
    val xstreamViewModel: XstreamViewModel by viewModels()
    /**
     * None of these is assigned in this class, so reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeCode: String
    lateinit var url: String
    lateinit var username: String
    lateinit var password: String
    lateinit var auth: Auth


    /**
     * Set in onCreateViewExtra; onLoginRequired cancels it, so that callback throws if it runs
     * before onCreateViewExtra has assigned this.
     */
    lateinit var loginJob: Job

    override fun onCreateViewExtra() {
        if (Timber.treeCount > 0) Timber.d("TXTX skip 0")
        val remoteConfig = b_2.c()
        // Device value combined with the key, rendered as hex
        val local1 = DeviceCrypto.encrypt(formulaViewModel.repository.deviceId, "DEVICE_KEY_PLACEHOLDER")
            .joinToString("") { "%02x".format(it) }
        if (Timber.treeCount > 0) Timber.d("FUCK local1 $local1")
        remoteConfig.a().b(requireActivity(), w_2(this, remoteConfig, local1))


        // Both sort orders are keyed by the profile id as a string, and the profile is decoded
        // from preferences again for each lookup.
        val activeGroup = run {
            categorySortRepository.loadSortOrder(
                json.decodeFromString<Profile>(sharedPrefs(requireContext()).getString("generalProfile", "")!!).id.toString()
            )
        }
        val activePlaylist = run {
            tvSortRepository.loadSortOrder(
                json.decodeFromString<Profile>(sharedPrefs(requireContext()).getString("generalProfile", "")!!).id.toString()
            )
        }
        if (Timber.treeCount > 0) Timber.d("TXTX skip 1")
        putPref(requireContext(), "needRefresh", false)
        // The flag is computed once and handed to the job inside a BooleanRef holder.
        val isFx = formulaRepository.type == FTypes.FX
        activeCode =
            json.decodeFromString<Profile>(sharedPrefs(requireContext()).getString("generalProfile", "")!!).activeCode.toString()
        if (Timber.treeCount > 0) Timber.d("TXTX skip 2")
        // Launched in lifecycleScope on the main dispatcher, so the collection is cancelled when
        // the fragment's lifecycle is destroyed.
        loginJob = lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            LoadingFragmentCollectJob(activeGroup, activePlaylist, this@LoadingFragment, Ref.BooleanRef().apply { element = isFx }).run()
        }

    }

    /**
     * Returns the given flow unchanged and only logs.
     */
    private suspend fun awaitStep3(w: Flow<Unit>): Flow<Unit> {
        if (Timber.treeCount > 0) Timber.d("TXTX skip 3")
        return w
    }

    suspend fun fetchAfterDelay(): Flow<*> {
        if (Timber.treeCount > 0) Timber.d("TXTX skip 3")
        // The five-second wait suspends, so cancelling loginJob also stops it here before any
        // request is made.
        delay(5000)
        return xstreamViewModel.repository.getLiveStreams(url, username, password)
    }

    suspend fun loginOrAuth(): Flow<Resource<*>> {
        if (Timber.treeCount > 0) Timber.d("TXTX skip 4")
        // For FX this is a one-item flow that emits success with FormulaAuth(0) and contacts
        // nothing. Otherwise the repository logs in with activeCode and its own mac.
        return if (formulaRepository.type == FTypes.FX) {
            if (Timber.treeCount > 0) Timber.d("TXTX skip 5")
            val auth = Resource.success(FormulaAuth(0))
            flowOf(auth)
        } else {
            if (Timber.treeCount > 0) Timber.d("TXTX skip 6")
            val pinCode = activeCode
            val repository = formulaViewModel.repository
            val activeMac = repository.mac
            repository.logger.log("FORMULA login VM...")
            formulaViewModel.repository.login(pinCode, activeMac)
        }
    }

    override fun onLoginRequired(resource: OnBackPressedCallback) {
        // Read-modify-write of the stored profile: only isLoggedIn changes, and apply writes it in
        // the background.
        val profile = json.decodeFromString<Profile>(sharedPrefs(requireContext()).getString("generalProfile", "")!!)
        profile.isLoggedIn = false
        sharedPrefs(requireContext()).edit()
            .putString(
                "generalProfile",
                json.encodeToString(profile)
            ).apply()
        // The job is cancelled before navigating, so no later step runs against this fragment.
        loginJob.cancel()
        navigateTo(R.id.action_loadingFragment_to_loginFragment)

    }


    suspend fun addChannelsToCategories(
        groupNames: Set<String>,
        channels: List<Channel>,
    ) {
        // For groups {"A","B"} and channels in groups A, A and C, group A saves both of its
        // channels and group B saves an empty list. The channel in group C is not saved, and the
        // profile is decoded once per group.
        groupNames.forEach { categoryName ->
            val channelsForCategory = channels.filter { it.group == categoryName }.toSet()
            channelVM.repository.saveChannels(
                json.decodeFromString<Profile>(sharedPrefs(requireContext()).getString("generalProfile", "")!!).id.toString(),
                categoryName, channelsForCategory.toList()
            )
        }
    }

    /**
     * The action string passed to getCategories selects series categories; fetchLiveCategories
     * passes the live-category action instead.
     */
    suspend fun fetchSeriesCategories() =
        xstreamViewModel.getCategories(url, username, password, "get_series_categories")

    suspend fun fetchSeries() =
        xstreamViewModel.repository.getSeries(url, username, password)

    suspend fun fetchLiveCategories() = xstreamViewModel.getCategories(url, username, password, "get_live_categories")

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
