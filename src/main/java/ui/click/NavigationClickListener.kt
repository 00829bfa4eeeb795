/*
 * Routes clicks through one listener, with an integer pos choosing the branch and obj cast to the
 * type that branch needs. A mismatched pair fails at the cast. Any pos outside 0 to 11 sends EPG
 * to an InfobarActionHandler. The branches store state before navigating, restore player focus
 * through static helpers, open the movie category page, and mark every category as shown.
 */
package ui.click

import android.view.View
import androidx.core.os.bundleOf
import callback.InfobarActionHandler
import com.formula.homatic.general.R
import com.jalvavia.extension.navigateTo
import com.jalvavia.mytv.databinding.HideCategoryListBinding
import com.jalvavia.mytv.databinding.TvHideCategoryListBinding
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.login.BaseLoginFragment
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment
import com.jalvavia.mytv.ui.series.SeriesFragment
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragment
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment
import com.jalvavia.mytv.ui.settings.SettingsFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.mytv.ui.tv.category.AddCategoryFragment
import com.jalvavia.mytv.ui.tv.infobar.ModernInfobarAction
import com.jalvavia.tvmanager.data.Category

class NavigationClickListener(private val pos: Int, private val obj: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (pos) {
            0 -> {
                with(obj as SimpleExitDialog) {
                    dismiss()
                }
            }
            1 -> {
                with(obj as BaseLoginFragment) {
                    // The preference is stored before navigating, so the next screen can read it.
                    storePreference()
                    navigateTo(getChoiceActionId())
                }
            }
            2 -> {
                with(obj as BaseChoiceFragment) {
                    // The selection is saved first, and action() then picks the destination.
                    saveSelection()
                    val dir = action()

                    navigateTo(dir)
                }
            }
            3 -> {
                BaseMoviePlayerFragment.showControllerAndFocus(obj as BaseMoviePlayerFragment)
            }
            4 -> {
                MovieAndroidPlayerFragment.restoreFocus(obj as MovieAndroidPlayerFragment)
            }
            5 -> {
                with(obj as SeriesFragment) {
                    navigateTo(R.id.action_seriesFragment_to_seriesSearchFragment)
                }
            }
            6 -> {
                with(obj as SeriesInfoFragment) {
                    //Store history for viewModel
                    val history = seriesVM.watchHistory.value?.copy(position = 0L, duration = 0L)
                    seriesVM.saveHistory(history!!)
                    //Invoke dataChange
                    seriesVM.watchHistory.value = history
                    val dir = nextScreen
                    // The destination comes from nextScreen, and the poster travels in the bundle.
                    navigateTo(dir, bundleOf("poster" to poster))
                }
            }
            7 -> {
                SeriesAndroidPlayerFragment.restoreFocus(obj as SeriesAndroidPlayerFragment)
            }
            //Movie category Picker
            8 -> {
                (obj as SettingsFragment).requireActivity().supportFragmentManager.beginTransaction()
                    .apply {
                        // Mirrors the series picker in ActionClickListener, but loads the movie
                        // hide list into the same frame.
                        replace(
                            R.id.settings_frame_layout,
                            MovieCategoryHideListFragment()
                        )
                        commit()
                    }
            }
            9 -> {
                with(obj as MovieCategoryHideListFragment) {
                    val cat = (binding!! as HideCategoryListBinding).recyclerView.getBaseAdapter()?.data as List<Category>
                    // Every category is marked visible in place, and the list is redrawn. This is
                    // the opposite of the series clear action in ActionClickListener.
                    cat.map {
                        it.show = true
                    }
                    categoryAdapter.notifyDataSetChanged()
                }
            }
            10 -> {
                with(obj as TvCategoryHideListFragment) {
                    // Same as the previous branch, but for the TV list binding.
                    val cat = (binding!! as TvHideCategoryListBinding).recyclerView.getBaseAdapter()?.data as List<Category>
                    cat.map {
                        it.show = true
                    }
                    categoryAdapter.notifyDataSetChanged()
                }
            }
            11 -> {
                AddCategoryFragment.showLoading(obj as AddCategoryFragment)
            }
            else -> {
                // This is the fallback for every unlisted pos.
                with(obj as InfobarActionHandler) {
                    handleAction(ModernInfobarAction.EPG)
                }
            }
        }
    }
}
