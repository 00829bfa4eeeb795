/*
 * Supplies the ViewModelProvider.Factory for a view model lookup as a function object. It uses the
 * lazy owner's default factory if the owner has one, else the fragment's own default factory.
 */
package com.jalvavia.mytv.ui.loading

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LoadingViewModelFactory15(
    private val fragment: Fragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val vm = ownerProducer.value
        return (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
