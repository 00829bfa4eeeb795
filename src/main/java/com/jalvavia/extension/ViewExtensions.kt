package com.jalvavia.extension

import android.text.TextUtils
import android.view.View
import android.widget.TextView

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() = gone()

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() = visible()

/** Asks for focus, and once more after the next layout pass if the view could not take it yet. */
fun View.requestSuccessFocus() {
    if (!requestFocus()) post { requestFocus() }
}

fun TextView.startMarquee() {
    setSingleLine()
    ellipsize = TextUtils.TruncateAt.MARQUEE
    marqueeRepeatLimit = -1
    isSelected = true
}

fun TextView.stopMarquee() {
    isSelected = false
    ellipsize = TextUtils.TruncateAt.END
}
