package com.jalvavia.mytv.ui.login

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** Base of the Formula-Xtream login screen: its Hilt base plus the exit flag and the view's coroutine scope. */
abstract class BaseFragment<T : ViewDataBinding>(layoutId: Int) : Hilt_FormulaXtreamLoginFragment<T>(layoutId) {
    var exitRequested = false
    val lifecycleCoroutineScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope
}
