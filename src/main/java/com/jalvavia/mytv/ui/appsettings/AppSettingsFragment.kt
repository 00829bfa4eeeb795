/*
 * Settings fragment that logs its visible items when a Timber tree is planted, then focuses the
 * categories list at position 3 once the view is created. It registers three config type names as
 * enabled and empties settingsMap whenever its view is destroyed.
 */
package com.jalvavia.mytv.ui.appsettings

import com.jalvavia.mytv.service.broadcast.InternetBroadcastReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Ayarlar için fragment.
 */
class AppSettingsFragment : BaseSettingsFragment() {
    val settingsMap = LinkedHashMap<String, Any>()
    private val receiver = InternetBroadcastReceiver()

    override fun onViewCreated() {
        // Each debug log is guarded by Timber.treeCount, so the message string is only built when
        // a tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d(enabledMenuTypes.toString())
        }
        if (Timber.treeCount > 0) {
            Timber.d("AppSettingsFragment")
        }
        for (x in visibleItems) {
            if (Timber.treeCount > 0) {
                Timber.d("ZEPHYR -> $x")
            }
        }

        if (Timber.treeCount > 0) {
            Timber.d("Settings List Size -> ${visibleItems.size}")
        }
        // Adapter henüz kurulmadıysa burada hata fırlatılır
        appSettingsAdapter
        // Runs on the main dispatcher after view setup and selects position 3 (the fourth entry);
        // a null binding skips this.
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.categories?.apply {
                requestFocus()
                setSelection(3)
            }
        }


    }

    /**
     * Each fully qualified type name is registered as enabled in configTypeMap.
     */
    override fun setupMenuItems() {
        // Ayar türlerini kaydet
        configTypeMap["com.jalvavia.mytv.config.TvMenuType"] = true
        configTypeMap["com.jalvavia.mytv.config.PlayerType"] = true
        configTypeMap["com.jalvavia.mytv.config.EditCategory"] = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view therefore starts from an empty settingsMap.
        clearCachedItems()
    }

    override fun clearCachedItems() {
        settingsMap.clear()
    }

    override fun hasSearchBar(): Boolean = false
}
