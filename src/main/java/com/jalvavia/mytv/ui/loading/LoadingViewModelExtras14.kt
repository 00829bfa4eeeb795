/*
 * Supplies CreationExtras for a view model lookup as a function object. An extrasProducer result
 * wins, then the owner's default extras, then CreationExtras.Empty.
 */
package com.jalvavia.mytv.ui.loading

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LoadingViewModelExtras14(
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // The first call forces the Lazy owner, and later calls reuse it.
        val default = ownerProducer.value
        return (default as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
