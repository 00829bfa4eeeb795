/*
 * A horizontal strip holding the channel title, then the EPG and Favorite buttons. Assigning
 * handler rebinds both buttons, wrapping the handler in NavigationClickListener for EPG and
 * ActionClickListener for Favorite, each with code -1.
 */
package com.jalvavia.mytv.ui.tv.infobar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import callback.InfobarActionHandler
import ui.click.ActionClickListener
import ui.click.NavigationClickListener

/** Channel infobar: the channel title and the EPG and favourite buttons, sent to [handler]. */
class ModernInfoBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val titleView = TextView(context).apply { setTextColor(Color.WHITE) }
    private val epgButton = Button(context).apply { text = "EPG" }
    private val favoriteButton = Button(context).apply { text = "Favorite" }

    var handler: InfobarActionHandler? = null
        set(value) {
            field = value
            // A null handler sets null listeners, so the buttons stop reacting.
            epgButton.setOnClickListener(value?.let { NavigationClickListener(-1, it) })
            favoriteButton.setOnClickListener(value?.let { ActionClickListener(-1, it) })
        }

    init {
        orientation = HORIZONTAL
        addView(titleView)
        addView(epgButton)
        addView(favoriteButton)
    }

    fun setTitle(title: CharSequence?) {
        // A null title shows empty text.
        titleView.text = title
    }
}
