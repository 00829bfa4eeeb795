/*
 * Supplies the category handling for the series screen: choosing a category clears the saved index
 * and the episode list, then loads that category's series. Two special category ids load through
 * seriesViewModel, and any other id loads through the xstream repository, with the results going
 * to SeriesStateObserver. It also opens search from the header button and hands selectedIndex
 * changes to MovieInfoObserver.
 */
package com.jalvavia.mytv.ui.series

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.navigate
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.movie.info.MovieInfoObserver
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import item.ListItem
import kotlinx.serialization.decodeFromString

/**
 * Hilt injects into this fragment, which the activity-scoped XstreamViewModel relies on.
 */
@AndroidEntryPoint
class SeriesFragment : Hilt_SeriesFragment() {

    companion object {
        const val INITIAL_POSITION = 0
    }

    private val xstreamViewModel: XstreamViewModel by activityViewModels()

    /**
     * Setting -1 synchronously marks no saved grid index before the new list arrives; the empty
     * list pushed below reaches the base observer, which flags the grid as empty.
     */
    override val itemClickListener: (Int) -> Unit = { position ->
        seriesViewModel.selectedIndex.setValue(
            -1
        )
        clickedCategory = categoryAdapter.getItem(position) as ListItem

        binding!!.setItem(clickedCategory)
        seriesViewModel.items = arrayListOf()
        seriesViewModel.itemsLiveData.setValue(seriesViewModel.items!!)
        binding!!.gridView.setAdapter(null)
        if (clickedCategory.id.toString() == "-7") {
            // For ids "-7" and "-8" the profile is decoded again from preferences and passed to
            // the matching seriesViewModel loader.
            seriesViewModel.loadCategoryOne(
                json.decodeFromString<Profile>(
                    sharedPreferences(requireContext()).getString(
                        "generalProfile",
                        ""
                    )!!
                )
            )
        } else if (clickedCategory.id.toString() == "-8") {
            seriesViewModel.loadCategoryTwo(
                json.decodeFromString<Profile>(
                    sharedPreferences(requireContext()).getString(
                        "generalProfile",
                        ""
                    )!!
                )
            )
        } else {
            // Other ids fetch series with the profile's url, username and password plus the
            // category id, observed for the view's lifetime.
            xstreamViewModel.repository.getSeries(
                profile.url.toString(),
                profile.username.toString(),
                profile.password.toString(),
                clickedCategory.id.toString()
            ).asLiveData().observe(viewLifecycleOwner, SeriesStateObserver(this))
        }
    }

    /**
     * Used by the base class when an episode is clicked.
     */
    override val infoActionId: Int = R.id.action_seriesFragment_to_seriesInfoFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.includedHeader.button.setOnClickListener {
            navigate(R.id.action_seriesFragment_to_seriesSearchFragment)
        }
        // Observing from onViewCreated ties these updates to the view's lifecycle.
        seriesViewModel.selectedIndex.observe(viewLifecycleOwner, MovieInfoObserver(1, this))
    }
}
