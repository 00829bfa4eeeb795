/*
 * Base for series info dialogs: it inflates the series info layout, and hands listener wiring to
 * subclasses through setUpListeners once the base dialog reports its view is created. It exposes
 * view models scoped to the activity, so subclasses share state with other screens in that
 * activity.
 */
package com.jalvavia.mytv.ui.series.info

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import com.formula.homatic.general.R
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.extension.requestSuccessFocus
import com.jalvavia.mytv.databinding.SeriesInfoBinding
import com.jalvavia.mytv.ui.series.viewmodel.SeriesSharedVM
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import dependency.SeriesInfoDependency

abstract class BaseSeriesInfoFragment : BaseDialogFragment<SeriesInfoBinding>(R.layout.fragment_series_info) {

    lateinit var seriesInfoDependency: SeriesInfoDependency

    private val sharedViewModel: SeriesSharedVM by activityViewModels()
    val seriesViewModel: SeriesVM by activityViewModels()

    abstract fun setUpListeners()

    override fun onViewCreatedExtra() {
        setUpListeners()
    }

    @SuppressLint("SetTextI18n")
    fun setupPlayButton() {
        // Reads the binding directly, so call this only while the dialog view exists.
        binding!!.playButton.text = getString(R.string.play)
        binding!!.resumeButton.requestSuccessFocus()
    }
}
