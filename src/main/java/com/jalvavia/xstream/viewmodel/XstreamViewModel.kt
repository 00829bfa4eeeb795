package com.jalvavia.xstream.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.xstream.repository.XstreamRepository

/** The Xtream portal for the screens: [repository] (Kotlin) and [service] (Java) are the same client. */
class XstreamViewModel(val repository: XstreamRepository) : ViewModel() {
    @JvmField
    val service: XstreamRepository = repository

    fun getCategories(url: String, username: String, password: String, action: String) =
        repository.getCategories(url, username, password, action)
}
