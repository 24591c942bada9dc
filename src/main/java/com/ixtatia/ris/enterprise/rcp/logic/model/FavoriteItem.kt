/*
 * Immutable favorite entry with nullable alias; icon and category are keyed enum values.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

data class FavoriteItem(
        val uid: String,
        val alias: String?,
        val icon: FavoritesIconType,
        val functionId: Int,
        val category: FavoritesCategoryType)
