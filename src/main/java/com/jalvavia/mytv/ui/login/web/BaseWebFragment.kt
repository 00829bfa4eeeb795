package com.jalvavia.mytv.ui.login.web

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding

/** A portal page shown in a WebView added to the fragment_web root. */
abstract class BaseWebFragment<T : ViewDataBinding> : Hilt_BaseWebFragment<T>() {
    abstract fun pageUrl(): String

    override fun onCreateViewExtra() {
        val web = WebView(requireContext())
        web.webViewClient = WebViewClient()
        web.settings.javaScriptEnabled = true
        (binding.root as ViewGroup).addView(web, ViewGroup.LayoutParams(-1, -1))
        web.loadUrl(pageUrl())
    }
}
