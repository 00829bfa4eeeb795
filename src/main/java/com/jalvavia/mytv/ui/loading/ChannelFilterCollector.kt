/*
 * Sits between an upstream of channel-list results and a downstream collector, acting on each
 * result as it arrives. On success it turns each XstreamChannel into a Channel tied to the general
 * profile and saves them through the fragment's channel view model. It then starts a background
 * ProcessChannelsJob and marks the stored general profile active. Errors and loading states are
 * only logged, and a success result goes downstream only after that work is done.
 */
package com.jalvavia.mytv.ui.loading

import com.jalvavia.data.Status
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.api.model.channel.XstreamChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import resource.Resource
import stream.streamUrl
import timber.log.Timber

class ChannelFilterCollector(
    private val downstream: FlowCollector<Resource<List<XstreamChannel>>>,
    private val fragment: LoadingFragment
) : FlowCollector<Resource<List<XstreamChannel>>> {

    override suspend fun emit(value: Resource<List<XstreamChannel>>) {
        when (value.status) {
            Status.SUCCESS -> {
                // Convert the received channels, store them and mark the general profile as active
                val generalProfileString = fragment.requireContext().sharedPref().getString("generalProfile", "")!!
                val profileId = json.decodeFromString<Profile>(generalProfileString).id.toString()
                val xstreamChannels = value.data!!
                val auth = fragment.auth
                // Mapping into a LinkedHashSet keeps first-seen order and keeps equal Channel
                // objects only once. A channel whose conversion throws is logged and replaced by a
                // default Channel, so one bad entry does not abort the whole list.
                val channels = xstreamChannels.mapTo(LinkedHashSet()) { channel ->
                    try {
                        val uniqueId = channel.streamId.toString()
                        val title = channel.name.toString()
                        val number = channel.num
                        val tvgId = channel.streamId
                        val icon = channel.icon
                        val streamUrl = streamUrl(
                            auth.serverInfo?.host.toString(),
                            auth.serverInfo?.port.toString(),
                            auth.userInfo?.username.toString(),
                            auth.userInfo?.password.toString(),
                            channel.streamId.toString()
                        )
                        // hasArchive becomes true only for the value 1, so 0 or 2 both give false.
                        // group and groupId both take the category id as text, and icon fills both
                        // icon and logo.
                        Channel(
                            uniqueId = uniqueId,
                            number = number,
                            profileId = profileId,
                            title = title,
                            tvgId = tvgId,
                            icon = icon,
                            logo = icon,
                            streamUrl = streamUrl,
                            epgId = channel.epgId.toString(),
                            isFavorite = false,
                            hasArchive = channel.hasArchive == 1,
                            group = channel.categoryId.toString(),
                            groupId = channel.categoryId.toString()
                        )
                    } catch (e: Exception) {
                        Timber.e(e)
                        Channel()
                    }
                }.toList()
                val channelVM = fragment.channelVM
                channelVM.channelRepository.channelDao.saveChannels(channels)
                // Distinct group ids, so a category shared by many channels appears once in what
                // ProcessChannelsJob receives.
                val groupIds = channels.map { it.groupId }.toSet()
                // Runs on the IO dispatcher in the fragment's lifecycle scope, so emit does not
                // wait for it and it is cancelled along with that scope.
                fragment.lifecycleScope.launch(Dispatchers.IO, block = ProcessChannelsJob(groupIds, channels, fragment, null))
                // The profile is read again and saved with active set. apply updates the in-memory
                // preferences at once and writes to disk in the background.
                val profileString = fragment.requireContext().sharedPref().getString("generalProfile", "")!!
                val profile = json.decodeFromString<Profile>(profileString)
                profile.active = true
                fragment.requireContext().sharedPref().edit().putString("generalProfile", json.encodeToString(profile)).apply()
            }
            Status.ERROR -> {
                Timber.e(value.error)
            }
            Status.LOADING -> {
                if (Timber.treeCount > 0) {
                    Timber.d("loading")
                }
            }
        }

        // Only success reaches downstream, so its collector never sees loading or error values.
        if (value.status == Status.SUCCESS) {
            downstream.emit(value)
        }
    }

}
