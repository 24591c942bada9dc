/*
 * Holds the active and inactive favorite lists shown on screen, plus an editing flag.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem

data class FavoritesViewState(
    val activeFavorites: MutableList<FavoriteItem>?,
    val inactiveFavorites: MutableList<FavoriteItem>?,
    var isEditing: Boolean = false
)
