/*
 * Shows the category hide lists under a row of three tab buttons, placing each list in the
 * settings frame through the activity's fragment manager. The TV button swaps the TV list in
 * directly, while Movies and Series hand their clicks to listeners built with codes 8 and 7 and
 * this fragment.
 */
package com.jalvavia.mytv.ui.settings

import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.mytv.databinding.FragmentSettingsBinding
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import ui.click.ActionClickListener
import ui.click.NavigationClickListener

/** Edit categories: TV, movie and series hide lists shown in the settings frame. */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(R.layout.fragment_settings) {
    /**
     * The 120-pixel top margin matches the 120-pixel tab row, so the row covers exactly the space
     * the margin frees; the root must be a FrameLayout or the cast throws.
     */
    override fun onCreateViewExtra() {
        val context = requireContext()
        val tabs = LinearLayout(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            addView(Button(context).apply { text = "TV"; setOnClickListener { showTv() } })
            addView(Button(context).apply { text = "Movies"; setOnClickListener(NavigationClickListener(8, this@SettingsFragment)) })
            addView(Button(context).apply { text = "Series"; setOnClickListener(ActionClickListener(7, this@SettingsFragment)) })
        }
        (binding.settingsFrameLayout.layoutParams as? FrameLayout.LayoutParams)?.topMargin = 120
        (binding.root as FrameLayout).addView(tabs, FrameLayout.LayoutParams(-1, 120, Gravity.TOP))
    }

    override fun onViewCreatedExtra() = showTv()

    /** The lists live in the activity's fragment manager (click listeners 7 and 8): they leave with this screen. */
    override fun onDestroyView() {
        requireActivity().supportFragmentManager.run {
            findFragmentById(R.id.settings_frame_layout)?.let { beginTransaction().remove(it).commitAllowingStateLoss() }
        }
        super.onDestroyView()
    }

    private fun showTv() {
        // replace drops whatever list is already in the frame, so repeated TV clicks still leave a
        // single list.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.settings_frame_layout, TvCategoryHideListFragment()).commit()
    }
}
