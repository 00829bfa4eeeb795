/*
 * Drives the on-screen hint for the player's control bar: a focused control gets its name written
 * into the info label, which starts scrolling and is constrained to sit centered above that
 * control, while losing focus stops the scrolling. It is a (View, Boolean) -> Unit function
 * working through the owner's binding.
 */
package com.jalvavia.mytv.player

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.formula.homatic.general.R
import com.jalvavia.extension.startMarquee
import com.jalvavia.extension.stopMarquee

internal class ExoMediaFocusListener(private val owner: PlayerController) :
    (View, Boolean) -> Unit {

    override fun invoke(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            owner.binding.infoText.startMarquee()
            // Both branches animate scale to 1, so focus changes never leave a control resized.
            v.animate().scaleX(1f).scaleY(1f).start()
            // Unknown ids keep the old text while the label is still re-anchored.
            when (v.id) {
                R.id.play_button -> owner.binding.infoText.text = v.context.getString(R.string.play_pause)
                R.id.stop_button -> owner.binding.infoText.text = v.context.getString(R.string.stop)
                R.id.rewind_button -> owner.binding.infoText.text = v.context.getString(R.string.rewind)
                R.id.forward_button -> owner.binding.infoText.text =
                    v.context.getString(R.string.forward)

                R.id.subtitles -> owner.binding.infoText.text =
                    v.context.getString(R.string.subtitles)

                R.id.audios -> owner.binding.infoText.text =
                    v.context.getString(R.string.audios)

                R.id.info -> owner.binding.infoText.text = v.context.getString(R.string.info)

                R.id.sizes -> owner.binding.infoText.text = v.context.getString(R.string.sizes)

                R.id.next_button -> owner.binding.infoText.text =
                    v.context.getString(R.string.next)

                R.id.previous_button -> owner.binding.infoText.text =
                    v.context.getString(R.string.previous)
            }
            // Anchor the info label to the focused control
            val lp = owner.binding.container.findViewById<AppCompatTextView>(R.id.info_text)!!
                .layoutParams as ConstraintLayout.LayoutParams
            // Every constraint targets the focused view's id, so the label follows whichever
            // control last gained focus.
            lp.leftToLeft = v.id
            lp.startToStart = v.id
            lp.endToEnd = v.id
            lp.bottomToTop = v.id
            // Writing the params back triggers a relayout; a missing info_text view makes the !!
            // throw.
            owner.binding.infoText.findViewById<AppCompatTextView>(R.id.info_text)!!.layoutParams = lp
        } else {
            v.animate().scaleX(1f).scaleY(1f).start()
            owner.binding.infoText.stopMarquee()
        }
    }
}
