/*
 * Shared base for movie screens: it lists movie categories for the stored profile, shows the
 * movies passed to showMovies in a grid, and handles remote key events and back presses.
 * Subclasses supply the tile action ids and the grid and category listeners, which
 * onCreateViewExtra attaches. Category data comes from a CategoryVM flow collected in
 * lifecycleScope, and each emission rebuilds the category adapter. Two focus flags, set by focus
 * listeners, decide whether back moves focus to the category list or passes on to the activity.
 */
package com.jalvavia.mytv.ui.movie

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import categories.CategoryAdapter
import com.formula.homatic.general.BuildConfig
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.navigate
import com.jalvavia.extension.sharedPrefJson
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.databinding.FragmentMovieBinding
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import items.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import movies.MovieAdapter
import navigation.NavEvent

abstract class BaseMovieFragment : BaseFragment<FragmentMovieBinding>(R.layout.fragment_movie) {
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var movieAdapter: MovieAdapter
    /**
     * Scoped to this fragment, while movieViewModel is scoped to the activity and so shared with
     * other fragments of that activity.
     */
    val categoryViewModel by viewModels<CategoryVM>()
    val movieViewModel by activityViewModels<MovieVM>()
    var episodeAdapter: ListItem? = null
    /**
     * Both flags are written only by the focus listeners set in onCreateViewExtra and read only by
     * handleBackPress.
     */
    var hasCategoryFocus = false
    var hasMovieFocus = false
    abstract val tvActionId: Int
    abstract val seriesActionId: Int
    abstract val movieActionId: Int
    override fun handleBackPress(callback: OnBackPressedCallback) {
        if (hasCategoryFocus || hasMovieFocus) {
            binding.categoryList.requestFocus()
            return
        }
        // Disabling the callback before calling onBackPressed lets the dispatcher pass the press
        // on instead of handing it back to this callback; it stays disabled afterwards.
        callback.isEnabled = false
        activity?.onBackPressed()
    }

    abstract val itemSelectedListener: MovieFragment.ItemSelectedListener
    abstract val itemClickListener: (parent: ViewGroup, view: View, position: Int, id: Long) -> Unit

    abstract val categorySelectListener: (position : Int)-> Unit

    @SuppressLint("ResourceType")
    override fun onCreateViewExtra() {
        val profile = sharedPrefJson.decodeFromString<Profile>(
            requireContext().sharedPreferences.getString("generalProfile", "")!!
        )
        val profileName = profile.name
        val defaultProfileId = sharedPrefJson.decodeFromString<Profile>(
            requireContext().sharedPreferences.getString("generalProfile", "")!!
        ).id
        initCategoryList()

        binding.movieGrid.setOnItemClickListener(itemClickListener)
        binding.movieGrid.setOnItemSelectedListener(itemSelectedListener)
        movieViewModel.movies.observe(viewLifecycleOwner) {
            movieViewModel.movies.removeObservers(viewLifecycleOwner)
        }
        binding.movieGrid.setOnFocusChangeListener { v, isFocused ->
            if (isFocused) {
                hasMovieFocus = true
            } else {
                hasMovieFocus = false
            }
        }
        // hasCategoryFocus follows the header filter's focus, not the category list's.
        binding.header.headerFilter.setOnFocusChangeListener { v, isFocused ->
            hasCategoryFocus = isFocused
        }
    }

    private fun initCategoryList() {
        // The profile id is read again from preferences and passed as a string; the flow may emit
        // more than once, and each list replaces the adapter.
        lifecycleScope.launch {
            categoryViewModel.getCategories(
                sharedPrefJson.decodeFromString<Profile>(
                    requireContext().sharedPreferences.getString("generalProfile", "")!!
                ).id.toString(),
                CategoryType.MOVIE,
                false
            ).collect { data ->
                categoryAdapter = CategoryAdapter(
                    requireContext(),
                    R.layout.item_category,
                    R.drawable.category_selected,
                    data
                )
                binding.categoryList.adapter = categoryAdapter
                binding.categoryList.setBaseAdapter(categoryAdapter)
                binding.categoryList.setup(categoryAdapter, categorySelectListener = categorySelectListener)
                // A default selection is made only while clickedPosition is -1; builds of other
                // flavors start at index 3.
                if(binding.categoryList.clickedPosition == -1) {
                    // Free builds start at the first category
                    if(BuildConfig.FLAVOR == "free") binding.categoryList.selectPosition(0) else binding.categoryList.selectPosition(3)
                }
                binding.categoryList.refresh()
            }
        }
    }

    override fun handleNavigation(event: NavEvent) {
        // Remote key codes mapped to their destinations
        val tileId = when (event.keyCode) {
            134 -> tvActionId
            137 -> movieActionId
            10083 -> seriesActionId
            10093 -> tvActionId
            10095 -> movieActionId
            else -> return
        }
        // Codes 134 and 10093 both lead to the TV screen, and 137 and 10095 to movies; any other
        // code returns from the when before navigate runs.
        navigate(tileId)
    }

    @SuppressLint("ResourceType")
    fun showMovies(data: List<Movie>) {
        // Each call builds a new adapter over the given list, replaces whatever the grid showed
        // before, and then resizes the grid.
        movieAdapter = MovieAdapter(requireContext(), data)
        binding.movieGrid.adapter = movieAdapter
        movieAdapter.notifyDataSetChanged()
        measureGridView()
    }

    /** The first non-empty movie list of a category builds the grid's adapter. */
    fun setupMovieAdapter(movies: List<Movie>) = showMovies(movies)

    private fun measureGridView() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Queued on the main dispatcher so it runs after the current work; writing
            // layoutParams back through the setter makes the grid request a new layout, which
            // changing the width field alone does not.
            binding.movieGrid.layoutParams.width = binding.gridContainer.width
            binding.movieGrid.layoutParams = binding.movieGrid.layoutParams
        }
    }
    companion object {
        const val defaultIndex = 0
    }
}
