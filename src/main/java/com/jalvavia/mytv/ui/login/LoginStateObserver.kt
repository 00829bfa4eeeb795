package com.jalvavia.mytv.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Kotlin-facing name of [FragmentObserver]: the same dispatch by kind. */
class LoginStateObserver(kind: Int, owner: Fragment) : Observer<Any?> {
    private val inner: Observer<Any?> = FragmentObserver(kind, owner) as Observer<Any?>
    override fun onChanged(value: Any?) = inner.onChanged(value)
}
