/*
 * Receives favorite additions, removals and reorders; ActiveFavoritesAdapter calls the removal and
 * reorder methods.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem

interface FavoritesListCallback {

    fun onItemAdded(item: FavoriteItem)

    fun onListOrderChanged(newList: List<FavoriteItem>)

    fun onItemRemoved(item: FavoriteItem)
}
