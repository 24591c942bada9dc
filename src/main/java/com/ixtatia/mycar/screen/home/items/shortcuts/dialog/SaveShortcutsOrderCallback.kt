/*
 * Receives reordered favorite and non-favorite shortcut lists for saving, plus a saved
 * notification.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog

import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType

interface SaveShortcutsOrderCallback {

  fun onShortcutsSaved()

  fun saveFavoriteShortcutsOrder(list: List<ShortcutType>)

  fun saveNoFavoriteShortcutsOrder(list: List<ShortcutType>)
}
