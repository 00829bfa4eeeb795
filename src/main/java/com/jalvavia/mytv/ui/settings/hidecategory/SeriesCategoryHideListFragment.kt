/*
 * Shows the current profile's series categories so the user can mark which to hide, then saves or
 * resets that choice through CategoryVM. When the view is created, a coroutine collects the
 * category flow into CategoryListCollector, which installs the adapter the save button reads.
 * Every request uses the profile id decoded from the "generalProfile" shared preference. Saving
 * waits until a non-empty adapter exists, and leaving through the exit-save dialog first turns off
 * the back callback so the back press goes through.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import adapter.EditCategoryAdapter
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.formula.homatic.general.R
import com.jalvavia.extension.profileGson
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.databinding.ExitSaveDialogBinding
import com.jalvavia.mytv.databinding.SeriesCategoryHideListBinding
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import ui.click.ActionClickListener

@AndroidEntryPoint
class SeriesCategoryHideListFragment : ViewWrapper<SeriesCategoryHideListBinding>() {
    val categoryViewModel: CategoryVM by viewModels()
    lateinit var editCategoryAdapter: EditCategoryAdapter

    /**
     * Last position reported by the list view; it stays at -1 until the first selection.
     */
    private var selectedPosition = -1
    val onSelectCategory: (Int) -> Unit = { position ->
        if (Timber.treeCount > 0) Timber.d("Position $position")
        selectedPosition = position
    }

    override fun onCreateViewExtra() {

        // Collection runs in lifecycleScope, so each new category list keeps rebuilding the
        // adapter until the fragment's lifecycle ends.
        lifecycleScope.launch {
            categoryViewModel.getCategories(
                profileGson.decodeFromString<Profile>(
                    sharedPref(requireContext()).getString(
                        "generalProfile", ""
                    )!!
                ).id.toString(), CategoryType.SERIES, true
            ).collect(CategoryListCollector(this@SeriesCategoryHideListFragment))
        }

        binding.categoryListView.setOnKeyListener(CategoryKeyListener(this))
        binding.root.findViewById<View>(R.id.hide_all_button)!!.setOnClickListener(ActionClickListener(9, this))
        binding.backButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        // The button becomes non-focusable as soon as it is pressed, and the update is then
        // launched in lifecycleScope.
        binding.saveButton.setOnClickListener {
            binding.saveButton.focusable = View.NOT_FOCUSABLE
            lifecycleScope.launch {
                // editCategoryAdapter is assigned only by CategoryListCollector. An empty or not yet
                // arrived list is never sent for saving.
                if (::editCategoryAdapter.isInitialized && editCategoryAdapter.itemCount > 0)
                    // The profile id is decoded again at save time, so it follows the stored
                    // preference rather than the value used when the list was loaded.
                    categoryViewModel.updateCategoryHideList(
                        editCategoryAdapter.list, profileGson.decodeFromString<Profile>(
                            sharedPref(requireContext()).getString(
                                "generalProfile", ""
                            )!!
                        ).id.toString()
                    )
            }
        }
        binding.resetButton.setOnClickListener {
            // Unlike save, reset is called directly from the click handler and passes the same
            // SERIES type that loading uses.
            categoryViewModel.resetCategoryHideList(
                profileGson.decodeFromString<Profile>(
                    sharedPref(requireContext()).getString(
                        "generalProfile", ""
                    )!!
                ).id.toString(), CategoryType.SERIES
            )
        }
    }

    override fun showExitSaveDialog(backCallBack: OnBackPressedCallback) {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val binding = ExitSaveDialogBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.window?.let { it.setWindowAnimations(R.style.DialogAnimation) }
        dialog.setContentView(binding.root)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        val dialogBinding = ExitSaveDialog(binding, dialog)

        binding.exitButton.setOnClickListener {
            dialogBinding.dialog.dismiss()
            // Disabling the callback first makes the dispatcher skip it, so this back press leaves
            // the screen instead of coming back here.
            backCallBack.isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.cancelButton.setOnClickListener {
            // Only the dialog closes, and the back callback stays enabled.
            dialogBinding.dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Pairs the dialog with its inflated binding, so the click handlers can reach both through one
     * value.
     */
    data class ExitSaveDialog(val binding: ExitSaveDialogBinding, val dialog: Dialog)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
