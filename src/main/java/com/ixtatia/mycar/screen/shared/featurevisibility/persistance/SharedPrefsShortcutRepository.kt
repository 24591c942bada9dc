package com.ixtatia.mycar.screen.shared.featurevisibility.persistance

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType

/**
 * Class responsible to hold of shortcut preferences saved on mobile app.
 */

class SharedPrefsShortcutRepository(private val prefs: SharedPreferences) : ShortcutRepository {

    /**
     * Favorite and non-favorite orders use separate keys per vin, e.g. vin "X1" gives
     * "SHORTCUTS_FAVORITE_ORDER_X1".
     */
    private val shortcutOrderFavoritePrefix = "SHORTCUTS_FAVORITE_ORDER_"
    private val shortcutOrderNoFavoritePrefix = "SHORTCUTS_NO_FAVORITE_ORDER_"

    /**
     * Gets shortcut order saved for a specific [vin].
     */
    override fun getShortcutsFavoriteOrder(vin: String): List<ShortcutType>? {
        val key = shortcutOrderFavoritePrefix + vin

        prefs.getString(key, null)?.run {

            // Names that match no ShortcutType are dropped, so the list can be shorter than what
            // was saved; an empty stored string yields an empty list.
            return this.split(SEPARATOR)
                    .mapNotNull { str ->
                        ShortcutType.values().firstOrNull { it.name == str }
                    }
        }
        // Null means nothing was ever stored for this vin, unlike an empty saved order.
        return null
    }

    /**
     * Saves the order of shortcuts on mobile app for a specific [vin].
     */
    override fun saveShortcutsFavoriteOrder(vin: String, shortcuts: List<ShortcutType>) {
        // Entries are stored by enum name, so renaming a ShortcutType drops it on the next read.
        prefs.edit()
                .putString(shortcutOrderFavoritePrefix + vin, shortcuts.joinToString(separator = SEPARATOR)).apply()
    }

    /**
     * Gets shortcut order saved for a specific [vin].
     */
    override fun getShortcutsNoFavoriteOrder(vin: String): List<ShortcutType>? {
        val key = shortcutOrderNoFavoritePrefix + vin

        prefs.getString(key, null)?.run {

            // Same parsing as the favorite order: unknown names are skipped and a missing key
            // gives null.
            return this.split(SEPARATOR)
                    .mapNotNull { str ->
                        ShortcutType.values().firstOrNull { it.name == str }
                    }
        }
        return null
    }

    /**
     * Saves the order of non-favorite shortcuts on mobile app for a specific [vin].
     */
    override fun saveShortcutsNoFavoriteOrder(vin: String, shortcuts: List<ShortcutType>) {
        prefs.edit()
                .putString(shortcutOrderNoFavoritePrefix + vin, shortcuts.joinToString(separator = SEPARATOR)).apply()
    }

    companion object {
        //separator to separate shortcut types within shared prefs when saving changes on mobile app
        const val SEPARATOR = ";"
    }
}
