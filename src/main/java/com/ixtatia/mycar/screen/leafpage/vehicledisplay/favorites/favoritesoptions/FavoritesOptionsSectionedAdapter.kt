/*
 * Adapts a flat list of category headers and favorite options into a RecyclerView. Through the
 * sticky header interface, it also tells the header decoration which category heads the visible
 * rows. The same constructor list drives the item count, the choice of view type, binding and
 * header lookups, so each category row is expected to come before its options. Each row's type
 * picks a layout and a holder, and tapping an option row hands its favorite to the callback.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.stickyheader.StickyHeaderItemDecoration
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.FavoritesListCallback
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions.FavoriteOptionListItem.FavoriteCategoryItem
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions.FavoriteOptionListItem.FavoriteOptionItem
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.getDisplayName
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.getIcon
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesCategoryType
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesIconType

class FavoritesOptionsSectionedAdapter(
    val list: ArrayList<FavoriteOptionListItem>,
    val callback: FavoritesListCallback
) : ListAdapter<FavoriteOptionListItem, RecyclerView.ViewHolder>(FavoriteOptionItemDiffCallback()),
    StickyHeaderItemDecoration.StickyHeaderInterface {

    companion object {
        /**
         * These negative constants are the two view types: getItemViewType maps each row subtype
         * to one of them, and onCreateViewHolder rejects any other value.
         */
        const val ITEM_VIEW_TYPE_CATEGORY = -1
        const val ITEM_VIEW_TYPE_FAVORITE = -2
    }

    /**
     * The count comes from the constructor list rather than from the ListAdapter's current list,
     * and every lookup here indexes that same list.
     */
    override fun getItemCount() = list.size

    /**
     * The when covers every subtype of the sealed row class, so each row gets one of the two types
     * without an else branch.
     */
    override fun getItemViewType(position: Int): Int = when (list[position]) {
        is FavoriteCategoryItem -> ITEM_VIEW_TYPE_CATEGORY
        is FavoriteOptionItem -> ITEM_VIEW_TYPE_FAVORITE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_FAVORITE -> {
                with(LayoutInflater.from(parent.context)) {
                    val view = inflate(R.layout.item_favorite_list, parent, false)
                    FavoriteOptionViewHolder(view)
                }
            }
            ITEM_VIEW_TYPE_CATEGORY -> {
                with(LayoutInflater.from(parent.context)) {
                    val view = inflate(R.layout.layout_favorite_options_header, parent, false)
                    FavoriteCategoryViewHolder(view)
                }
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = list[position]
        // The casts below hold because each holder was created for its position's view type, which
        // getItemViewType derived from the same row.
        when (holder) {
            is FavoriteOptionViewHolder -> (currentItem as FavoriteOptionItem).favorite.let {
                // An alias set by the user takes priority; without one, the name comes from the
                // string resource tied to the favorite's icon type.
                holder.itemView.findViewById<MBSubtitle1TextView>(R.id.tv_favorite_name).text =
                    it.alias ?: mapNameToFavorite(holder.itemView.context, it.icon)
                holder.itemView.findViewById<ImageView>(R.id.iv_favorite_icon).apply {
                    setImageResource(mapIconToFavorite(it.icon))
                    // This is set on every bind, so a recycled holder always shows the icon.
                    visibility = View.VISIBLE
                }
            }
            is FavoriteCategoryViewHolder ->
                holder.itemView.findViewById<MBOverlineTextView>(R.id.tv_favorite_option_list_header).apply {
                    text = mapCategoryName(holder.itemView.context, (currentItem as FavoriteCategoryItem).categoryType)
                }
        }
    }

    inner class FavoriteOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The position is read when the click happens, not when the holder is created, so it
            // follows the row the holder shows at that moment; the as? cast skips rows that are
            // not options.
            view.setOnClickListener {
                (list[adapterPosition] as? FavoriteOptionItem)?.let {
                    callback.onItemAdded(it.favorite)
                }
            }
        }
    }

    class FavoriteCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class FavoriteOptionItemDiffCallback : DiffUtil.ItemCallback<FavoriteOptionListItem>() {
        override fun areItemsTheSame(oldItem: FavoriteOptionListItem, newItem: FavoriteOptionListItem): Boolean {
            // Rows match by id, which is the function id for options and the category type's hash
            // for headers; their contents are then compared by data class equality.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FavoriteOptionListItem, newItem: FavoriteOptionListItem): Boolean {
            return oldItem == newItem
        }
    }

    private fun mapIconToFavorite(favoriteIconType: FavoritesIconType) = favoriteIconType.getIcon()

    private fun mapNameToFavorite(context: Context, favoriteIconType: FavoritesIconType) =
        context.getString(favoriteIconType.getDisplayName())

    /**
     * The when covers every category constant, so each category maps to its own header string.
     */
    private fun mapCategoryName(context: Context, categoryType: FavoritesCategoryType): String {
        return context.getString(
            when (categoryType) {
                FavoritesCategoryType.CAR -> R.string.mystar_leafpage_favorites_category_car
                FavoritesCategoryType.SETTINGS -> R.string.mystar_leafpage_favorites_category_settings
                FavoritesCategoryType.NAVIGATION -> R.string.mystar_leafpage_favorites_category_navigation
                FavoritesCategoryType.ENTERTAINMENT -> R.string.mystar_leafpage_favorites_category_entertainment
                FavoritesCategoryType.PHONE -> R.string.mystar_leafpage_favorites_category_phone
                FavoritesCategoryType.CONNECT -> R.string.mystar_leafpage_favorites_category_connect
            }
        )
    }

    /**
     * Returns the header of a group
     *
     * @param itemPosition
     * @return integer header position
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Walks backwards from the item until it finds a category row. Example with the rows
        // [category, option, option, category, option]: item 4 checks 4, then 3, and returns 3,
        // while item 2 checks 2, 1 and 0 and returns 0. If no category is found down to index 0,
        // the result stays 0.
        var itemPositionValue = itemPosition
        var headerPosition = 0
        do {
            if (this.isHeader(itemPositionValue)) {
                headerPosition = itemPositionValue
                break
            }
            itemPositionValue -= 1
        } while (itemPositionValue >= 0)
        return headerPosition
    }

    /**
     * Returns the header layout
     *
     * @param headerPosition
     * @return header layout resource, or 0 if the position is not a header
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        // Reads the type through getItemViewType, so headerPosition must be a valid index into
        // list.
        return if (getItemViewType(headerPosition) == ITEM_VIEW_TYPE_CATEGORY) R.layout.layout_favorite_options_header else 0
    }

    /**
     * Binds the Header views in the ViewHolder
     *
     * @param headerView
     * @param headerPosition
     */
    override fun bindHeaderData(headerView: View?, headerPosition: Int) {
        // The cast needs headerPosition to hold a category row, as returned by
        // getHeaderPositionForItem; an option row at that position throws ClassCastException. If
        // the view or its text view is missing, nothing is bound.
        headerView?.run {
            findViewById<MBOverlineTextView>(R.id.tv_favorite_option_list_header)?.let {
                it.text = mapCategoryName(
                    context,
                    (list[headerPosition] as FavoriteCategoryItem).categoryType
                )
            }
        }
    }

    /**
     * Checks if a view is a header
     *
     * @param itemPosition
     * @return true if the item at the position is a category header
     */
    override fun isHeader(itemPosition: Int) = getItemViewType(itemPosition) == ITEM_VIEW_TYPE_CATEGORY
}
