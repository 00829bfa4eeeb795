/*
 * Builds the dialog fragment's view in code, a vertical dark panel with a prompt and Exit and
 * Cancel buttons, so the inflater goes unused.
 */
package com.jalvavia.mytv.ui.exit

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ui.click.NavigationClickListener

/** Asks before leaving the app: Exit closes the activity, Cancel dismisses. */
class SimpleExitDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding values are pixels, not density-independent units.
            setPadding(48, 32, 48, 32)
            setBackgroundColor(Color.DKGRAY)
            addView(TextView(context).apply { text = "Do you want to exit?"; setTextColor(Color.WHITE) })
            // Finishes the hosting activity; when the fragment is no longer attached, activity is
            // null and the click does nothing.
            addView(Button(context).apply { text = "Exit"; setOnClickListener { activity?.finish() } })
            addView(Button(context).apply { text = "Cancel"; setOnClickListener(NavigationClickListener(0, this@SimpleExitDialog)) })
        }
    }
}
