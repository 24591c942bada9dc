/*
 * Reuses the shared touch helper callback for the favorites adapter with long-press drag turned
 * off, so drags must be started from code.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import com.ixtatia.mycar.screen.shared.recyclerview.SimpleItemTouchHelperCallback

class FavoriteItemTouchHelperCallback(adapter: ActiveFavoritesAdapter) :
    SimpleItemTouchHelperCallback(adapter) {

    override fun isLongPressDragEnabled() = false
}
