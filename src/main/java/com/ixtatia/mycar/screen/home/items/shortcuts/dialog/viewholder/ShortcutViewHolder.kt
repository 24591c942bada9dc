/*
 * Binds one section of the shortcuts dialog: the favorite flag picks both the layout and the
 * RecyclerView id, and bind fills that recycler with the item's controls plus an optional More
 * cell on a six-span grid. Each bind installs a fresh GridLayoutManager and
 * ShortcutsDraggableItemAdapter, sets the items, and then sets a span lookup that widens a short
 * first group of three unless the More button is NO_AVAILABLE.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.BaseShortcutsItem
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.BaseShortcutsViewHolder
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.SaveShortcutsOrderCallback
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.adapter.ShortcutsDraggableItemAdapter
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.items.MoreShortcutsItem
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.items.ShortcutsDialogHomeItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.screen.shared.recyclerview.setItems

class ShortcutViewHolder(
    private val isFavorite: Boolean,
    itemView: View
) : BaseShortcutsViewHolder(itemView) {

    companion object {
        /**
         * Six spans divide evenly into one, two or three cells per row, at 6, 3 and 2 spans each.
         */
        const val SPAN_COUNT = 6
        const val ONE_ITEM_SPAN = SPAN_COUNT
        const val TWO_ITEM_SPAN = SPAN_COUNT / 2
        const val THREE_ITEM_SPAN = SPAN_COUNT / 3
        /**
         * Positions 0–2 form group 0, positions 3–5 form group 1, and so on.
         */
        const val ITEMS_PER_COLUMN = 3

        fun create(isFavorite: Boolean, parent: ViewGroup): ShortcutViewHolder = ShortcutViewHolder(
            isFavorite,
            LayoutInflater.from(parent.context).inflate(getLayoutRes(isFavorite), parent, false)
        )

        @LayoutRes
        private fun getLayoutRes(isFavorite: Boolean): Int =
            if (isFavorite) R.layout.view_holder_vehicle_favorite_shortcuts else R.layout.view_holder_shortcuts
    }

    fun bind(
        clickListener: IRecyclerItemClickListener,
        saveShortcutsOrderCallback: SaveShortcutsOrderCallback? = null, baseShortcutsItem: BaseShortcutsItem
    ) {
        // Only the exact ShortcutsDialogHomeItem class is handled, not subclasses
        val item = (if (baseShortcutsItem::class == ShortcutsDialogHomeItem::class)
            baseShortcutsItem as ShortcutsDialogHomeItem
        else
            null) ?: return
        val layoutManager = GridLayoutManager(itemView.context, SPAN_COUNT)

        val itemList = item.controls.toMutableList()
        // NORMAL adds an enabled More cell and DISABLED adds a disabled one; any other value adds
        // none.
        if (ShortcutsDialogHomeItem.MoreButton.NORMAL == item.moreButton) {
            itemList.add(MoreShortcutsItem(true))
        } else if (ShortcutsDialogHomeItem.MoreButton.DISABLED == item.moreButton) {
            itemList.add(MoreShortcutsItem(false))
        }

        val columnItems = itemList.withIndex()
            .groupBy {
                it.index / ITEMS_PER_COLUMN
            }

        getRecycler().layoutManager = layoutManager
        getRecycler().adapter =
            ShortcutsDraggableItemAdapter(isFavorite, item.draggable, saveShortcutsOrderCallback, clickListener)

        getRecycler().setItems(itemList)

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val column = position / ITEMS_PER_COLUMN
                // Example: two controls plus a NORMAL More cell give a first group of three, so
                // each cell takes 2 spans. One control plus More gives two cells of 3 spans each,
                // and More alone fills all 6. With NO_AVAILABLE every cell takes 2 spans, even in
                // a short first group.
                return if (column == 0 && ShortcutsDialogHomeItem.MoreButton.NO_AVAILABLE != item.moreButton) {
                    val columnList = columnItems[column]
                    when (columnList?.size) {
                        1 -> ONE_ITEM_SPAN
                        null -> SPAN_COUNT
                        2 -> TWO_ITEM_SPAN
                        else -> THREE_ITEM_SPAN
                    }
                } else {
                    THREE_ITEM_SPAN
                }
            }
        }
    }

    /**
     * These ids must match the layout that getLayoutRes chose for the same flag, or findViewById
     * finds no recycler.
     */
    private fun getRecycler(): RecyclerView = if (isFavorite)
        itemView.findViewById<RecyclerView>(R.id.recycler_favorite)
    else
        itemView.findViewById<RecyclerView>(R.id.recycler_no_favorite)
}
