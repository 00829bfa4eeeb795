/*
 * Shows the movie categories of the profile stored in shared preferences as a selectable list and
 * rebuilds it whenever the category data changes. The chosen row's position is kept in a field
 * through a callback given to the list view. Delete and save buttons hand their clicks to shared
 * click listeners, and the back button goes through the activity's back dispatcher. An exit dialog
 * either finishes the hosting activity or just closes itself.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import adapter.EditCategoryAdapter
import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.databinding.ExitSaveDialogBinding
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import ui.click.ActionClickListener
import ui.click.NavigationClickListener

@AndroidEntryPoint
class MovieCategoryHideListFragment : Hilt_MovieCategoryHideListFragment() {
    /**
     * Fragment-scoped view model whose category flow feeds the list.
     */
    val viewModelDelegate: CategoryVM by viewModels()
    /**
     * Replaced on every flow emission; reading it before the first emission throws.
     */
    lateinit var editCategoryAdapter: EditCategoryAdapter


    /**
     * OK finishes the whole hosting activity, while Cancel only closes the dialog and leaves the
     * user on the list.
     */
    override fun showExitSaveDialog(callback: OnBackPressedCallback) {

        // Create the dialog
        val dial = Dialog(requireContext(), R.style.DialogTheme)
        val binding = ExitSaveDialogBinding.inflate(LayoutInflater.from(requireContext()))


        // Apply animations and set content view
        dial.window?.setWindowAnimations(R.style.DialogAnimation)
        dial.setContentView(binding.root)
        // Keeps the soft keyboard hidden when the dialog opens.
        dial.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Pairs the binding with its dialog so both button handlers dismiss the same instance.
        val dialog = ExitSaveDialog(binding, dial)

        // OK button click listener
        binding.okBtn.setOnClickListener {
            dialog.dialog.dismiss()
            activity?.finish()
        }

        // Cancel button click listener
        binding.cancelBtn.setOnClickListener {
            dialog.dialog.dismiss()
        }

        // Show the dialog

        dial.show()

    }

    data class ExitSaveDialog(val binding: ExitSaveDialogBinding, val dialog: Dialog)
    /**
     * Stays -1 until the list view reports a position through onSelectCategory.
     */
    private var selectedPosition: Int = -1 // No default selection
    /**
     * Handed to menuListView.setup; each call overwrites the position, so only the latest
     * selection is kept.
     */
    private val onSelectCategory: (Int) -> Unit = { p ->
        if (Timber.treeCount > 0) Timber.d("Position $p")
        selectedPosition = p
    }

    override fun onCreateViewExtra() {
        // This collect runs for the view's lifecycle, and every emission builds a new adapter,
        // so the list is rebuilt whenever the categories change.
        viewLifecycleOwner.lifecycleScope.launch {

            // The profile id comes from JSON stored under "generalProfile"; the !! throws if that
            // lookup returns null.
            viewModelDelegate.getCategories(
                json.decodeFromString<Profile>(
                    requireContext().sharedPref.getString("generalProfile", "")!!
                ).id.toString(),
                CategoryType.MOVIE, true
            ).collect { categories ->
                editCategoryAdapter = EditCategoryAdapter(requireContext(), categories)
                binding!!.menuListView.setAdapter(editCategoryAdapter)
                // The same stored profile is decoded again here to pass its id to the list view.
                binding!!.menuListView.setup(
                    onCategorySelected = onSelectCategory,
                    id = json.decodeFromString<Profile>(
                        requireContext().sharedPref.getString("generalProfile", "")!!
                    ).id.toString()
                )
                binding!!.menuListView.setBaseAdapter(editCategoryAdapter)
            }

        }

        // Returning false leaves every key event to the view's default handling.
        binding!!.menuListView.setOnKeyListener { _, _, _ ->
            false
        }

        binding!!.deleteSelectedBtn.setOnClickListener {
            // Delete is handled by a shared navigation listener given a numeric code and this
            // fragment.
            NavigationClickListener(9, this@MovieCategoryHideListFragment).onClick(it)
        }

        binding!!.back.setOnClickListener {
            // Going through the dispatcher lets registered OnBackPressedCallbacks run before the
            // default back handling.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding!!.saveSelectedBtn.setOnClickListener {
            ActionClickListener(8, this@MovieCategoryHideListFragment).onClick(it)
        }
    }
}
