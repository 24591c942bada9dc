package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import androidx.recyclerview.widget.DiffUtil

/**
 * A row stands for one favorite (its uid); it is redrawn when the favorite or its edit and last-item
 * flags change.
 */
class FavoriteDiffUtilCallback : DiffUtil.ItemCallback<FavoriteListItem>() {

    override fun areItemsTheSame(oldItem: FavoriteListItem, newItem: FavoriteListItem) =
        oldItem.favorite.uid == newItem.favorite.uid

    override fun areContentsTheSame(oldItem: FavoriteListItem, newItem: FavoriteListItem) = oldItem == newItem
}
