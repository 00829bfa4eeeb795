package com.jalvavia.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Follows a navigation action (or destination id) of the app's graph from this fragment. */
fun Fragment.navigate(id: Int, args: Bundle? = null) {
    NavHostFragment.findNavController(this).navigate(id, args)
}

fun Fragment.navigateTo(id: Int, args: Bundle? = null) = navigate(id, args)

fun Fragment.goto(id: Int, args: Bundle? = null) = navigate(id, args)

