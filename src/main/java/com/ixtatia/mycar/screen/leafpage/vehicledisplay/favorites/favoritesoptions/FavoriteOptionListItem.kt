/*
 * Models the rows of the favorites options list: each row is either a selectable favorite or a
 * category header, and each carries an id.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesCategoryType

sealed class FavoriteOptionListItem {
    abstract val id: Int

    data class FavoriteOptionItem(val favorite: FavoriteItem) : FavoriteOptionListItem() {
        override val id = favorite.functionId
    }

    data class FavoriteCategoryItem(val categoryType: FavoritesCategoryType) : FavoriteOptionListItem() {
        /**
         * Two category rows count as the same item in the diff callback when their types hash
         * alike.
         */
        override val id = categoryType.hashCode()
    }
}
