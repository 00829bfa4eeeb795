/*
 * Routes clicks from many screens through one listener. The integer pos picks the branch, and obj
 * is cast to the type that branch expects, so each pos must be paired with the matching object or
 * the cast throws. Any pos other than 0 to 11 treats obj as an InfobarActionHandler and sends it
 * FAVORITE. The branches dismiss dialogs, store login credentials, navigate, change subtitle
 * selection, open a category settings page, and validate and save category visibility.
 */
package ui.click

import android.view.View
import androidx.core.os.bundleOf
import callback.InfobarActionHandler
import com.formula.homatic.general.R
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.extension.json
import com.jalvavia.extension.navigateTo
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.databinding.HideCategoryListBinding
import com.jalvavia.mytv.databinding.SeriesHideCategoryListBinding
import com.jalvavia.mytv.databinding.TvHideCategoryListBinding
import com.jalvavia.mytv.databinding.XtreamConnectionBinding
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.login.FormulaXtreamLoginFragment
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragment
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment
import com.jalvavia.mytv.ui.settings.SettingsFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.mytv.ui.tv.infobar.ModernInfobarAction
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.Profile
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class ActionClickListener(private val pos: Int, private val obj: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (pos) {
            0 -> {
                // Both the inner dialog and the exit dialog fragment itself are dismissed.
                with(obj as PlayerExitDialog) {
                    dialog.dismiss()
                    dismiss()
                }
            }
            1 -> {
                with(obj as FormulaXtreamLoginFragment) {
                    // A stored "generalProfile" must already exist and decode, because the copy
                    // below keeps every other profile field and only replaces username and
                    // password.
                    val profile = json.decodeFromString<Profile>(
                        sharedPreferences(requireContext()).getString("generalProfile", "")!!
                    )
                    (binding!! as XtreamConnectionBinding).apply {
                        (profile.copy(username = usernameInput.text.toString(), password = passwordInput.text.toString())).let {
                            // SharedPreferences.apply updates memory at once and writes to disk
                            // asynchronously, so the new profile is readable before the navigation
                            // below.
                            sharedPreferences(requireContext()).edit()
                                .putString("generalProfile", json.encodeToString(it)).apply()
                        }
                    }

                    navigateTo(R.id.action_formulaXtreamLoginFragment_to_loadingFragment)
                }
            }
            2 -> {
                with(obj as BaseChoiceFragment) {
                    // This runs before the bundle is built, and the bundle then reads
                    // selectedProfile.
                    storeSelectedProfile()

                    navigateTo(
                        action(), bundleOf(
                            "selectedProfile" to selectedProfile
                        )
                    )
                }
            }
            3 -> {
                with(obj as BaseMovieInfoFragment) {
                    navigateTo(actionWatchMovie)
                }
            }
            4 -> {
                with(obj as SeriesInfoFragment) {
                    navigateTo(R.id.action_seriesInfoFragment_to_seasonFragment)
                }
            }
            5 -> {
                with(obj as BaseSeriesPlayerFragment) {
                    // The new parameters are built from the current ones, so other track choices
                    // are kept and only undetermined-language text selection is switched on. The
                    // player must be non-null.
                    playerViewModel.player!!.trackSelectionParameters = playerViewModel.player!!.trackSelectionParameters
                        .buildUpon()
                        .setSelectUndeterminedTextLanguage(true)
                        .build()
                }
            }
            6 -> {
                SeriesAndroidPlayerFragment.openAudioSelection(obj as SeriesAndroidPlayerFragment)
            }
            //Series category Picker
            7 -> {
                (obj as SettingsFragment).requireActivity().supportFragmentManager.beginTransaction()
                    .apply {
                        // This replaces whatever fragment currently fills the settings frame.
                        replace(
                            R.id.settings_frame_layout,
                            SeriesCategoryHideListFragment()
                        )
                        commit()
                    }
            }
            8 -> {
                with(obj as MovieCategoryHideListFragment) {
                    // The adapter must be attached and hold a List of Category. A null adapter
                    // makes this cast fail.
                    val cat = (binding!! as HideCategoryListBinding).recyclerView.getBaseAdapter()?.data as List<Category>
                    // The selection is saved only when at least one id is selected, and a snackbar
                    // reports the outcome either way.
                    val msg = if (categoryVM.selectedIds(cat).isEmpty()) {
                        requireView() to "You must select at least a category!"
                    } else {
                        categoryVM.save(cat)
                        requireView() to "Saved Successfully!"
                    }
                    Snackbar.make(msg.first, msg.second, Snackbar.LENGTH_LONG).show()
                }
            }
            9 -> {
                with(obj as SeriesCategoryHideListFragment) {
                    val cat = (binding!! as SeriesHideCategoryListBinding).recyclerView.getBaseAdapter()?.data as List<Category>
                    // Every category is hidden in place, and the adapter is then redrawn. Nothing
                    // is saved until the user saves explicitly.
                    cat.map {
                        it.show = false
                    }
                    categoryAdapter.notifyDataSetChanged()
                }
            }
            10 -> {
                with(obj as SeriesCategoryHideListFragment.ExitSaveDialog) {
                    // Only the inner dialog is dismissed here.
                    dialog.dismiss()
                }
            }
            //Save category hide
            11 -> {
                with(obj as TvCategoryHideListFragment) {
                    val cat = (binding!! as TvHideCategoryListBinding).recyclerView.getBaseAdapter()?.data as List<Category>
                    // The checks run in order and the first match wins. For example, ids
                    // ["-2","-5"] have no positive number, so they get the custom-only message
                    // before the Favorite check runs. Ids ["-2","7"] with empty importData get the
                    // Favorite message.
                    val msg =
                        categoryVM.selectedIds(cat).let { ids ->
                            when {
                                //Nothing selected
                                ids.isEmpty() -> {
                                    requireView() to "You must select at least a category!"
                                }
                                //Only custom categories selected
                                !ids.any { id ->
                                    (id.toIntOrNull() ?: 0) > 0
                                } -> {
                                    requireView() to "You can't select only custom categories!"
                                }
                                //Check for channels for Favorite category
                                ids[0] == "-2" && importData.isEmpty() -> {
                                    requireView() to "There is no channels in Favorite categories"
                                }
                                else -> {
                                    categoryVM.save(cat)
                                    requireView() to "Saved Successfully!"
                                }
                            }
                        }
                    Snackbar.make(msg.first, msg.second, Snackbar.LENGTH_LONG).show()
                }
            }
            else -> {
                // This is the fallback for every unlisted pos, including negatives.
                with(obj as InfobarActionHandler) {
                    handleAction(ModernInfobarAction.FAVORITE)
                }
            }
        }
    }
}
