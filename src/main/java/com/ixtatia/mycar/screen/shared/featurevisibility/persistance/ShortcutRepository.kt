/*
 * Contract for saving and reading two separate shortcut orders per vin, favorite and non-favorite,
 * each kept independently of the other.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.persistance

import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType

/**
 * Interface describing operations on the shortcut store.
 */

interface ShortcutRepository {
    fun saveShortcutsFavoriteOrder(vin: String, shortcuts: List<ShortcutType>)
    /**
     * A null result lets an implementation report that no order was saved.
     */
    fun getShortcutsFavoriteOrder(vin: String): List<ShortcutType>?
    fun saveShortcutsNoFavoriteOrder(vin: String, shortcuts: List<ShortcutType>)
    fun getShortcutsNoFavoriteOrder(vin: String): List<ShortcutType>?
}
