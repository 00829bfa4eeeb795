package com.jalvavia.mytv.ui.login.web

import androidx.databinding.ViewDataBinding

/** The base of the fragment_web screens; it holds what Hilt_BaseWebFragment needs. */
abstract class BaseWebFragment<T : ViewDataBinding> : Hilt_BaseWebFragment<T>()
