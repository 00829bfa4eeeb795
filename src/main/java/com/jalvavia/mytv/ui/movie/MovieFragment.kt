/*
 * Shows movie categories beside a grid. Picking a category loads its movies for the stored profile
 * into the activity's movie view model. Moving over the grid records the selected position there.
 * A click makes that movie the playing movie and opens the info screen, which reads the playing
 * movie back.
 */
package com.jalvavia.mytv.ui.movie

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import com.formula.homatic.general.R
import com.jalvavia.extension.navigate
import com.jalvavia.extension.sharedPrefJson
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.login.FragmentObserver
import com.jalvavia.tvmanager.data.Profile
import dagger.hilt.android.AndroidEntryPoint
import items.ListItem
import kotlinx.serialization.decodeFromString

/** The movie screen: categories on the side, the picked category's movies in the grid. */
@AndroidEntryPoint
class MovieFragment : BaseMovieFragment() {
    /**
     * Navigation destinations for the screen switches that the base movie fragment offers.
     */
    override val tvActionId: Int = R.id.tvFragment
    override val seriesActionId: Int = R.id.seriesFragment
    override val movieActionId: Int = R.id.movieSearchFragment

    /** Keeps the grid position the remote has moved to. */
    inner class ItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            movieViewModel.selectedIndex = position
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // DEFAULT_ID, -1, is kept instead of a stale position when the grid loses its
            // selection.
            movieViewModel.selectedIndex = DEFAULT_ID
        }
    }

    override val itemSelectedListener = ItemSelectedListener()

    /**
     * Sets the playing movie before navigating, because the info screen reads the playing movie as
     * soon as it opens.
     */
    override val itemClickListener: (parent: ViewGroup, view: View, position: Int, id: Long) -> Unit =
        { _, _, position, _ ->
            movieViewModel.setPlayingMovie(movieAdapter.getItem(position))
            navigate(R.id.movieInfoFragment)
        }

    /**
     * Needs the profile JSON saved under generalProfile at login. The category id is passed as a
     * string, so category 12 becomes "12".
     */
    override val categorySelectListener: (position: Int) -> Unit = { position ->
        val category = categoryAdapter.getItem(position) as ListItem
        val profile = sharedPrefJson.decodeFromString<Profile>(
            requireContext().sharedPreferences.getString("generalProfile", "")!!
        )
        movieViewModel.loadCategory(profile, category.id.toString())
    }

    override fun setupObservers() {
        movieViewModel.movieList.observe(viewLifecycleOwner, FragmentObserver(2, this))
        movieViewModel.movieCount.observe(viewLifecycleOwner, FragmentObserver(3, this))
        // Observer 2 leaves an empty list alone; the grid's adapter holds the refilled list, so it is told here.
        movieViewModel.movieList.observe(viewLifecycleOwner) { if (it.isEmpty()) (binding.movieGrid.adapter as? BaseAdapter)?.notifyDataSetChanged() }
    }

    companion object {
        const val DEFAULT_ID = -1
    }
}
