/*
 * Holds an optional active favorites list; it stays null unless supplied.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem

data class FavoritesSettingPatch(
        val activeFavorites: List<FavoriteItem>? = null,
)
