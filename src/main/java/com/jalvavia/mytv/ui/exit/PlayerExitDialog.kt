/*
 * Builds a plain dialog once in init with a prompt and two buttons; show and dismiss act on that
 * same dialog.
 */
package com.jalvavia.mytv.ui.exit

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ui.click.ActionClickListener

/** Asks before leaving a player: Exit runs [onExit], Cancel closes the dialog. */
class PlayerExitDialog(context: Context, private val onExit: () -> Unit) {
    val dialog = Dialog(context)

    init {
        dialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 32, 48, 32)
            setBackgroundColor(Color.DKGRAY)
            addView(TextView(context).apply { text = "Stop playing and exit?"; setTextColor(Color.WHITE) })
            // Closes the dialog before running the callback, so the callback sees it already
            // dismissed.
            addView(Button(context).apply { text = "Exit"; setOnClickListener { dismiss(); onExit() } })
            addView(Button(context).apply { text = "Cancel"; setOnClickListener(ActionClickListener(0, this@PlayerExitDialog)) })
        })
    }

    fun show() = dialog.show()

    fun dismiss() {
        // The check leaves a dialog that is not showing alone.
        if (dialog.isShowing) dialog.dismiss()
    }
}
