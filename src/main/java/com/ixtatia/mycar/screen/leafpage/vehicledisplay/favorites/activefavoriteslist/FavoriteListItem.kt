package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem

/**
 * [FavoriteListItem] is an object representing a [FavoriteItem] inside a RecyclerView.
 *
 * [favorite] the FavoriteItem object
 * [isEditing] indicates if the favorites are currently undergoing edits, useful for displaying particular views accordingly
 * [isLastItem] marks the last remaining favorite, whose delete action is disabled
 */
data class FavoriteListItem(val favorite: FavoriteItem, var isEditing: Boolean, var isLastItem: Boolean = false)
