/*
 * Returns the view model store of the lazily resolved owner, forcing the Lazy on the first call.
 */
package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LoadingViewModelStore3(
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val store = ownerProducer.value.viewModelStore
        return store
    }
}
