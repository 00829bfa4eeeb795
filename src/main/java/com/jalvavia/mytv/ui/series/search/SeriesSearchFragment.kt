/*
 * Searches the profile's series by name. The full list is fetched in a coroutine each time
 * setupViews runs, and every text change rebuilds the grid's adapter from a filtered copy. Until
 * the fetch completes, queries filter an empty list. Item clicks go to a
 * FragmentItemClickListener.
 */
package com.jalvavia.mytv.ui.series.search

import android.widget.AbsListView
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.mytv.databinding.FragmentSeriesSearchBinding
import com.jalvavia.mytv.ui.login.FragmentItemClickListener
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import series.SeriesAdapter
import watcher.TextChangeWatcher

/** Series of the profile filtered by name from 3 characters, ignoring case; a pick opens its info. */
@AndroidEntryPoint
class SeriesSearchFragment : BaseFragment<FragmentSeriesSearchBinding>(R.layout.fragment_series_search) {
    @JvmField val seriesViewModel = activityViewModels<SeriesVM>()
    @JvmField var seriesAdapter: SeriesAdapter? = null
    private var allSeries: List<Series> = emptyList()

    override fun setupViews() {
        val root = binding.root
        // The layout's first AbsListView and EditText are used. The casts throw if either is
        // missing.
        val grid = BaseMoviePlayerFragment.findView(root) { it is AbsListView } as AbsListView
        val input = BaseMoviePlayerFragment.findView(root) { it is EditText } as EditText
        val profile = json.decodeFromString<Profile>(requireContext().preferences().getString("generalProfile", "")!!)
        // The assignment happens only when the fetch completes; earlier typing sees the empty
        // list.
        lifecycleScope.launch { allSeries = seriesViewModel.value.getProfileSeries(profile) }
        showSeries(grid, emptyList())
        input.addTextChangedListener(TextChangeWatcher { query: String? ->
            val text = query.orEmpty()
            // Example: "ab" shows nothing, while "abc" matches a name like "xAbCy". Series without
            // a name never match.
            showSeries(grid, if (text.length >= 3) allSeries.filter { it.name?.contains(text, true) == true } else emptyList())
        })
        grid.setOnItemClickListener(FragmentItemClickListener(1, this))
    }

    private fun showSeries(grid: AbsListView, series: List<Series>) {
        // A new adapter is built for every change instead of updating the old one.
        seriesAdapter = SeriesAdapter(requireContext(), series)
        grid.adapter = seriesAdapter
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
