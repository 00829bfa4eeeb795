/*
 * Gives channel screens a repository built from the application context. getChannels reads one
 * category's channels synchronously, and repository is another name for channelRepository.
 */
package com.jalvavia.tvmanager.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.repository.ChannelRepository

class ChannelVM(application: Application) : AndroidViewModel(application) {
    val channelRepository = ChannelRepository(application)
    val repository get() = channelRepository

    fun getChannels(profileId: String, category: String): List<Channel> = channelRepository.getChannels(profileId, category)
}
