/*
 * Lets profile screens list, add and delete profiles through the profile DAO and share the picked
 * one via selectedProfile. profiles() is a flow, while insert and delete run on the caller's
 * thread.
 */
package com.jalvavia.tvmanager.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow

class ProfileVM(application: Application) : AndroidViewModel(application) {
    val profileRepository = ProfileRepository(application)
    val repository get() = profileRepository

    /** The profile picked in the profile list. */
    @JvmField
    val selectedProfile = MutableLiveData<Profile>()

    fun profiles(): Flow<List<Profile>> = profileRepository.profileDao.profiles()
    fun insert(profile: Profile): Long = profileRepository.profileDao.insert(profile)
    fun delete(profile: Profile) = profileRepository.profileDao.delete(profile)
}
