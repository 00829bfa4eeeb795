/*
 * Shows a series screen with a category list and an episode grid, and hands episode picks to an
 * info screen through the activity-scoped SeriesVM. On view creation it reads the stored profile,
 * starts collecting SERIES categories into CategoryListObserver, and observes
 * seriesViewModel.itemsLiveData, rebuilding the grid adapter and clamping the selection on each
 * emission. The grid index is kept in selectedIndex, with -1 meaning none saved, so that focus
 * changes between the grid and the header button can restore it. Back press and navigation event
 * codes are handled here, and subclasses supply the category click handler and the info action.
 */
package com.jalvavia.mytv.ui.series

import android.annotation.SuppressLint
import android.view.Menu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import category.CategoryAdapter
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.navigate
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.databinding.ListBinding
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import episode.EpisodeAdapter
import series.SeriesAdapter
import item.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import navigation.NavigationEvent

/**
 * Subclasses provide itemClickListener and infoActionId, and handleEpisodeClick navigates with
 * infoActionId.
 */
abstract class BaseSeriesFragment : BaseFragment<ListBinding>(R.layout.fragment_series) {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private val categoryViewModel: CategoryVM by viewModels()
    /**
     * Scoped to the activity, so fragments under the same activity get this same instance and its
     * selectedSeries and selectedIndex.
     */
    val seriesViewModel: SeriesVM by activityViewModels()
    /**
     * Back press leaves the screen only while both flags are false.
     */
    var isLoading = false
    var isEmpty = false
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var episodeAdapter: EpisodeAdapter
    lateinit var clickedCategory: ListItem
    lateinit var profileId: String
    lateinit var profile: Profile

    abstract val itemClickListener: (Int) -> Unit
    abstract val infoActionId: Int


    /**
     * When a load is running or the list is empty, focus returns to listView; otherwise this
     * callback is disabled so the activity's own back handling runs.
     */
    final override fun handleBackPressed(callback: OnBackPressedCallback) {
        when {
            !isLoading && !isEmpty -> {
                callback.isEnabled = false
                activity?.onBackPressed()
            }

            else -> {
                binding!!.listView.requestFocus()
            }
        }
    }

    @SuppressLint("ResourceType")
    final override fun onCreateViewExtra() {
        // Decoded from the "generalProfile" preference; if the stored text is not valid Profile
        // JSON, decoding throws.
        profile = json.decodeFromString<Profile>(
            sharedPreferences(requireContext()).getString(
                "generalProfile",
                ""
            )!!
        )
        profileId = json.decodeFromString<Profile>(
            sharedPreferences(requireContext()).getString(
                "generalProfile",
                ""
            )!!
        ).id.toString()

        val enableAddCategory =
            json.decodeFromString<Profile>(
                sharedPreferences(requireContext()).getString(
                    "generalProfile",
                    ""
                )!!
            ).url


        // Runs after profileId is assigned above, which initCategoryList needs; the view lifecycle
        // scope ends the collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            initCategoryList()
        }

        // Gives gridView the same width as scrollView.
        lifecycleScope.launch(Dispatchers.Main) {
            val layoutParams = binding!!.gridView.layoutParams
            val sliderWidth = binding!!.scrollView.width
            layoutParams.width = sliderWidth
            binding!!.gridView.layoutParams = layoutParams
        }

        // Each emission replaces the adapter, so click handlers always see the newest
        // episodeAdapter.
        seriesViewModel.itemsLiveData.observe(viewLifecycleOwner) { shows ->
            binding!!.gridView.setAdapter(null)
            episodeAdapter = EpisodeAdapter(
                items = shows as ArrayList<Any?>,
                infoActionId = infoActionId,
                onItemClick = { position, model -> handleEpisodeClick(position, model) }
            )

            binding!!.gridView.setAdapter(episodeAdapter)
            isEmpty = false
            if (shows.size > 0) {
                // With no selection the first item is selected; a stale one past the end is
                // clamped, e.g. 10 shows and selectedPosition 12 give index 9.
                if (binding!!.gridView.selectedPosition == -1) binding!!.gridView.setSelection(
                    INITIAL_INDEX
                )
                else if (binding!!.gridView.selectedPosition >= shows.size) {
                    binding!!.gridView.run {
                        val index = shows.size - 1
                        setSelection(index)
                        smoothScrollToPosition(index)
                    }
                }
            } else {
                // After an empty list, back press refocuses listView instead of leaving.
                isEmpty = true
                Toast.makeText(requireContext(), R.string.empty_list_message, Toast.LENGTH_SHORT).show()
            }
        }

        binding!!.gridView.setOnItemClickListener { _, _, position, _ ->
            seriesViewModel.selectedIndex.postValue(position)
            // selectedIndex is posted asynchronously, but selectedSeries is set synchronously
            // inside handleEpisodeClick before navigating.
            handleEpisodeClick(position, episodeAdapter.getItem(position) as EpisodeModel)
        }

        // This branch runs when the grid gains focus with no saved index; loss of focus also falls
        // to the else branch.
        binding!!.gridView.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus && seriesViewModel.selectedIndex.value == -1) view.id = Menu.FIRST
            else {
                binding!!.gridView.run {
                    // With a saved index, the first child's focus is cleared when the adapter has
                    // items, and the saved selection is restored.
                    if (seriesViewModel.selectedIndex.value != -1) {
                        selectedPosition.let {
                            if (episodeAdapter.count > 0)
                                getChildAt(0).clearFocus()
                            setSelection(seriesViewModel.selectedIndex.value!!)
                        }
                    }
                }
            }
        }

        binding!!.includedHeader.button.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && binding!!.gridView.selectedPosition != -1) {
                binding!!.gridView.run {
                    // Child views are indexed from the first visible row, e.g. selected 7 with
                    // first visible 4 gives child 3; null means the row is off screen.
                    val selectedItem = getChildAt(selectedPosition - firstVisiblePosition)
                    if (selectedItem != null) {
                        // Saves the grid position so the grid focus listener can restore it when
                        // focus comes back.
                        seriesViewModel.selectedIndex.postValue(selectedPosition)
                        selectedItem.clearFocus()
                        selectedItem.isFocusableInTouchMode = false
                    }
                }
            }
        }

    }

    /**
     * Each emitted category list goes to CategoryListObserver for this fragment.
     */
    private suspend fun initCategoryList() {
        categoryViewModel.getCategories(
            profileId,
            categoryType = CategoryType.SERIES,
            false
        ).collect(CategoryListObserver(this))
    }

    private fun handleEpisodeClick(position: Int, episodeModel: EpisodeModel) {
        // selectedSeries is set before navigating so the destination can read it from the shared
        // view model.
        seriesViewModel.selectedSeries.value = episodeModel; navigate(infoActionId)
    }

    final override fun onNavigationEvent(event: NavigationEvent) {

        // Event codes mapped to the other sections
        when (event.code) {
            // Codes not listed are ignored; 134 and 10093 both lead to the TV screen, and 136 and
            // 10094 both lead to the movie screen.
            134 -> {
                navigate(R.id.action_seriesFragment_to_tvFragment)
            }

            136 -> {
                navigate(R.id.action_seriesFragment_to_movieFragment)
            }

            10083 -> {
                navigate(R.id.action_seriesFragment_to_seriesSearchFragment)
            }

            10093 -> {
                navigate(R.id.action_seriesFragment_to_tvFragment)
            }

            10094 -> {
                navigate(R.id.action_seriesFragment_to_movieFragment)
            }
        }
    }


    lateinit var seriesAdapter: SeriesAdapter

    /** The series grid has its adapter: it is sized to its container. */
    fun onSeriesAdapterReady() {
        measureGridView()
    }

    fun measureGridView() {
        // Dispatchers.Main queues this on the main thread rather than running it inline, so
        // scrollView's width is read after the current work ends.
        lifecycleScope.launch(Dispatchers.Main) {
            val layoutParams = binding!!.gridView.layoutParams
            val sliderWidth = binding!!.scrollView.width
            layoutParams.width = sliderWidth
            binding!!.gridView.layoutParams = layoutParams
        }
    }
}

/** The grid's selected position, as the series screen reads it. */
private val android.widget.GridView.selectedPosition: Int get() = selectedItemPosition
