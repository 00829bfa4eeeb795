/*
 * Lets the user add a TV category by name. The root gets a column with a name field, a Save button
 * whose listener is built with code 11 and this fragment, and a hidden progress bar. showLoading
 * stores the category for the stored profile, then leaves the screen by dispatching Back.
 */
package com.jalvavia.mytv.ui.tv.category

import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.formula.homatic.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.databinding.FragmentAddCategoryBinding
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import androidx.fragment.app.viewModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import ui.click.NavigationClickListener

/** Adds a custom TV category by name; the save button shows the progress while it is stored. */
class AddCategoryFragment : BaseFragment<FragmentAddCategoryBinding>(R.layout.fragment_add_category) {
    private val categoryVM: CategoryVM by viewModels()
    /**
     * Both views are set in onCreateViewExtra; calling showLoading before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nameInput: EditText
    lateinit var progress: ProgressBar

    override fun onCreateViewExtra() {
        val context = requireContext()
        nameInput = EditText(context).apply { hint = "Category name" }
        progress = ProgressBar(context).apply { visibility = android.view.View.GONE }
        (binding.root as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameInput)
            addView(Button(context).apply { text = "Save"; setOnClickListener(NavigationClickListener(11, this@AddCategoryFragment)) })
            addView(progress)
        })
    }

    companion object {
        @JvmStatic
        fun showLoading(fragment: AddCategoryFragment) {
            val name = fragment.nameInput.text.toString().trim()
            // Names of only spaces trim to empty and are dropped with no feedback, and the
            // progress bar stays hidden.
            if (name.isEmpty()) return
            fragment.progress.visibility = android.view.View.VISIBLE
            fragment.lifecycleScope.launch {
                val profile = json.decodeFromString<Profile>(fragment.requireContext().sharedPref().getString("generalProfile", "")!!)
                // The view model is resolved on the main thread; only the insert runs on IO.
                val categories = fragment.categoryVM
                withContext(Dispatchers.IO) { categories.addCategory(profile.id.toString(), name, CategoryType.TV) }
                fragment.progress.visibility = android.view.View.GONE
                // Back is dispatched only after the insert returns; if the insert throws, the
                // progress bar stays visible and the screen stays open.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
