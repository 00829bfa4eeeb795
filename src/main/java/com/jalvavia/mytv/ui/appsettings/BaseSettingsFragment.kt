/*
 * Shows a settings list of up to four options built from an AppConfig kept as JSON in shared
 * preferences, and saves a changed option back. initSettings enables every option key, lets the
 * subclass adjust them in setupMenuItems, then calls refreshItems, which reloads appConfig,
 * rebuilds the rows and rebinds the list. Clicking a row opens a dialog of its values, or
 * navigates away for category editing. Picking a value in that dialog writes a new AppConfig and
 * calls refreshItems again so the row descriptions show the choice. The callbacks rely on
 * appConfig, the adapters and subSettingsDialog having been set by earlier steps.
 */
package com.jalvavia.mytv.ui.appsettings

import adapter.AppSettingsAdapter
import adapter.AppSubSettingsAdapter
import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import com.formula.homatic.general.R
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.extension.navigate
import com.jalvavia.mytv.based.BaseSagaFragment
import com.jalvavia.mytv.config.AppConfig
import com.jalvavia.mytv.config.EditCategory
import com.jalvavia.mytv.config.ExitMenuType
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.mytv.config.TvMenuType
import com.jalvavia.mytv.databinding.DialogAppSubSettingsBinding
import com.jalvavia.mytv.databinding.SettingsBinding
import com.jalvavia.tvmanager.data.Profile
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import model.ItemStyle
import timber.log.Timber

abstract class BaseSettingsFragment : BaseSagaFragment<SettingsBinding>(R.layout.fragment_app_settings)  {
    lateinit var tvMenuTypeItem: ItemStyle
    lateinit var playerTypeItem: ItemStyle
    lateinit var editCategories: ItemStyle
    lateinit var exitMenuTypeItem: ItemStyle
    lateinit var appConfig: AppConfig

    lateinit var subSettingsDialog: Dialog
    lateinit var appSettingsAdapter: AppSettingsAdapter
    var selectedItem: ItemStyle? = null

    lateinit var appSubSettingsAdapter: AppSubSettingsAdapter

    /**
     * Keyed by each enum's class name; mutableMapOf keeps insertion order, so rows appear in the
     * order set in initSettings, and a false value hides that row.
     */
    val enabledMenuTypes = mutableMapOf<String, Boolean>()

    val visibleItems = mutableListOf<ItemStyle>()

    /**
     * The keys are filled before setupMenuItems so a subclass can switch one off there before
     * refreshItems filters on them.
     */
    final override fun initSettings() {
        enabledMenuTypes[TvMenuType::class.java.name] = true
        enabledMenuTypes[PlayerType::class.java.name] = true
        enabledMenuTypes[EditCategory::class.java.name] = true
        enabledMenuTypes[ExitMenuType::class.java.name] = true

        setupMenuItems()
        refreshItems()
    }

    abstract fun setupMenuItems()

    fun refreshItems() {
        // Cleared first so repeated refreshes do not append duplicate rows.
        visibleItems.clear()

        val tempList = mutableListOf<ItemStyle>()

        appConfig = requireContext().run {
            try {
                // A missing or undecodable stored value throws, which sends control to the catch
                // branch below.
                var config = json.decodeFromString<AppConfig>(getSharedPrefs(this).getString("appConfig", "")!!)
                // A config without tvConfig is replaced by a default in memory only; nothing is
                // written back in this case.
                if (config.tvConfig == null) {
                    config = AppConfig()
                }
                config
            } catch (e: Exception) {
                Timber.e(e)

                // Persisting the default means the next read finds a decodable value.
                AppConfig().also {
                    getSharedPrefs(this).edit().putString("appConfig", json.encodeToString(it)).apply()
                }
            }
        }

        tvMenuTypeItem = ItemStyle(
            icon = R.drawable.ic_channels,
            title = R.string.tv_channel_options,
            description = appConfig.tvConfig?.tvMenuType?.titleRes,
            key = TvMenuType::class.java.name,
            itemValues = TvMenuType.values().toList(),
            explanation = R.string.tv_channel_options_explanation
        )

        playerTypeItem = ItemStyle(
            icon = R.drawable.ic_media_player,
            title = R.string.player_options,
            description = appConfig.tvConfig?.playerType?.titleRes,
            key = PlayerType::class.java.name,
            itemValues = PlayerType.values().toList(),
            explanation = R.string.player_options_explanation
        )

        // Unlike the other rows, the description is fixed text, since editing categories has no
        // single current value to show.
        editCategories = ItemStyle(
            icon = R.drawable.ic_edit,
            title = R.string.edit_categories,
            description = R.string.edit_category_explanation,
            key = EditCategory::class.java.name,
            itemValues = EditCategory.values().toList(),
            explanation = R.string.edit_category_explanation
        )

        exitMenuTypeItem = ItemStyle(
            icon = R.drawable.ic_exit,
            title = R.string.exit_menu,
            description = appConfig.tvConfig?.exitMenuType?.titleRes,
            key = ExitMenuType::class.java.name,
            itemValues = ExitMenuType.values().toList(),
            explanation = R.string.exit_menu_explanation
        )

        val itemList = listOf(tvMenuTypeItem, playerTypeItem, editCategories, exitMenuTypeItem)

        // The outer loop drives the order, so rows follow the map rather than itemList; for
        // example, with ExitMenuType set to false, only three rows are added.
        for ((key, isEnabled) in enabledMenuTypes) {
            itemList.forEach {
                if (it.key == key && isEnabled) {
                    tempList.add(it)
                }
            }
        }

        visibleItems.addAll(tempList)


        // A new adapter is built on every refresh so it reflects the reloaded appConfig.
        appSettingsAdapter = AppSettingsAdapter(requireContext(), visibleItems)
        binding?.settingsList?.setAdapter(appSettingsAdapter)

        binding?.settingsList?.apply {
            setup(
                onSelectedItem = onSelectedSettings,
                onClickedItem = onClickSettings,
                tag = json.decodeFromString<Profile>(
                    getSharedPrefs(requireContext()).getString("generalProfile", "")!!
                ).id.toString()
            )

            // Restores the list's saved position rather than resetting to the top after a refresh.
            setSelection(saveLastPosition)
        }
    }

    /**
     * Runs when focus moves to a row and hands that row to the layout binding to display.
     */
    val onSelectedSettings: (Int) -> Unit = {
        val item = appSettingsAdapter.getItem(it)

        binding?.setContext(requireContext())
        binding?.setItem(item)
    }

    /**
     * The edit-categories row is recognised by its title resource and leaves the screen; every
     * other row opens a dialog of its itemValues.
     */
    val onClickSettings: (Int) -> Unit = {
        selectedItem = appSettingsAdapter.getItem(it)

        if (selectedItem?.title == R.string.edit_categories) {
            navigate(R.id.action_appSettingsFragment_to_settingsFragment)
        }
        else {
            // A new dialog is created on every click, and the field is reassigned so
            // onClickSubSettings dismisses the one currently shown.
            subSettingsDialog = Dialog(requireContext(), R.style.DialogTheme)
            DialogAppSubSettingsBinding.inflate(LayoutInflater.from(requireContext()))
                .apply { subSettingsDialog.setContentView(root) }.apply {
                    subSettingsDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

                    // Every row built in refreshItems sets itemValues.
                    appSubSettingsAdapter = AppSubSettingsAdapter(requireContext(), selectedItem?.itemValues!!)
                    subSettingsList.setAdapter(appSubSettingsAdapter)


                    subSettingsList.setup(
                        onClickedItem = onClickSubSettings,
                        tag = json.decodeFromString<Profile>(
                            getSharedPrefs(requireContext()).getString("generalProfile", "")!!
                        ).id.toString()
                    )
                    subSettingsList.setSelection(subSettingsList.saveLastPosition)

                    subSettingsDialog.show()
                }
        }
    }

    /**
     * Each value type replaces only its own field in a copy of tvConfig; if tvConfig is null the
     * copy is null too.
     */
    val onClickSubSettings: (Int) -> Unit = {
        val item = appSubSettingsAdapter.getItem(it)

        val tvConfig = when (item) {
            is TvMenuType -> appConfig.tvConfig?.run {
                copy(tvMenuType = item)
            }

            is PlayerType -> appConfig.tvConfig?.run {
                copy(playerType = item)
            }
            is ExitMenuType -> appConfig.tvConfig?.run {
                copy(exitMenuType = item)
            }

            else -> {
                // Skips building the log message when no logging tree is planted.
                if (Timber.treeCount > 0) {
                    Timber.d("Another options")
                }

                null
            }
        }

        if (Timber.treeCount > 0) {
            Timber.d("BONCUK $tvConfig")
        }

        requireContext().apply {
            appConfig.copy(tvConfig = tvConfig).also {
                getSharedPrefs(this).edit().putString("appConfig", json.encodeToString(it)).apply()
            }
            // The movie and series info screens read the player type under "player_type".
            if (item is PlayerType) getSharedPrefs(this).edit().putString("player_type", json.encodeToString(item)).apply()

            // Reloads from preferences, so the rows and a new adapter reflect the value just saved
            // before the dialog closes.
            refreshItems()

            subSettingsDialog.dismiss()
        }
    }
}
