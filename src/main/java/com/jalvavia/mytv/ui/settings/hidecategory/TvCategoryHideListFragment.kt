/*
 * Lists the active profile's TV categories with their show flags for editing, and adds Show all
 * and Save buttons whose clicks go to listeners built with codes 10 and 11. The list starts with
 * an empty adapter. A lifecycle-scoped coroutine then loads the favourites channels into
 * importData on the IO dispatcher and collects the categories, replacing the adapter on each
 * emission. Back goes through the base class to the exit-save dialog defined here.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import adapter.EditCategoryAdapter
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.databinding.ExitSaveDialogBinding
import com.jalvavia.mytv.databinding.TvHideCategoryListBinding
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.ChannelVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import ui.click.ActionClickListener
import ui.click.NavigationClickListener

/** TV categories with their show flags: all, save with its rules, and the exit-save dialog. */
class TvCategoryHideListFragment : ViewWrapper<TvHideCategoryListBinding>(R.layout.fragment_tv_category_hide_list) {
    lateinit var editCategoryAdapter: EditCategoryAdapter
    private val channelVM: ChannelVM by viewModels()

    /** Channels stored under the favourites category; saving it as the first shown category needs some. */
    var importData: List<Any?> = emptyList()

    /**
     * The active profile is the JSON under "generalProfile"; a missing key gives the empty
     * default, which fails to decode, so a stored profile is required.
     */
    private fun profileId() =
        json.decodeFromString<Profile>(requireContext().sharedPref().getString("generalProfile", "")!!).id.toString()

    override fun onCreateViewExtra() {
        val context = requireContext()
        (binding.root as? ViewGroup)?.addView(LinearLayout(context).apply {
            addView(Button(context).apply { text = "Show all"; setOnClickListener(NavigationClickListener(10, this@TvCategoryHideListFragment)) })
            addView(Button(context).apply { text = "Save"; setOnClickListener(ActionClickListener(11, this@TvCategoryHideListFragment)) })
        })
        editCategoryAdapter = EditCategoryAdapter(context, emptyList())
        binding.recyclerView.setBaseAdapter(editCategoryAdapter)
        lifecycleScope.launch {
            // The view model and id are resolved on the main thread, leaving only the channel
            // query on IO.
            val channels = channelVM
            val id = profileId()
            importData = withContext(Dispatchers.IO) { channels.getChannels(id, FAVORITES_ID) }
            // Each emitted list gets a fresh adapter, set through both setAdapter and
            // setBaseAdapter, so the view shows only the latest list.
            categoryVM.getCategories(profileId(), CategoryType.TV, true).collect { categories ->
                editCategoryAdapter = EditCategoryAdapter(requireContext(), categories)
                binding.recyclerView.setAdapter(editCategoryAdapter)
                binding.recyclerView.setup(tag = profileId())
                binding.recyclerView.setBaseAdapter(editCategoryAdapter)
            }
        }
    }

    override fun showExitSaveDialog(callback: OnBackPressedCallback) {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val dialogBinding = ExitSaveDialogBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)
        dialogBinding.exitButton.setOnClickListener {
            dialog.dismiss()
            // Disabling the callback first lets the re-dispatched Back pass this screen's handler
            // instead of reopening the dialog.
            callback.isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Cancel only closes the dialog; the callback stays enabled, so the next Back asks again.
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    companion object {
        const val FAVORITES_ID = "-2"
    }
}
