/*
 * Holds one list of shortcuts, either favorites or not, on top of BaseAdapter's items. When
 * draggable, each row whose item is a ShortcutItemViewHolder gets a drag listener and starts a
 * platform drag on long press. Swap, add and remove edit items and then redraw the whole list.
 * onItemDraggedOver reads the current order back as ShortcutTypes and hands it to the callback's
 * matching save method, and onRefreshData reports that saving finished.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.os.Build
import android.view.View
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.SaveShortcutsOrderCallback
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.ShortcutsDragListener
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.viewholder.ShortcutItemViewHolder
import com.ixtatia.mycar.screen.shared.recyclerview.BaseAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.screen.shared.view.BaseViewHolder
import java.util.Collections

class ShortcutsDraggableItemAdapter(
        private val isFavorite: Boolean,
        private val isDraggable: Boolean,
        private val saveShortcutsOrderCallback: SaveShortcutsOrderCallback?,
        clickListener: IRecyclerItemClickListener
) : BaseAdapter(clickListener) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        if (isDraggable && items[position] is ShortcutItemViewHolder) {
            //Sets the drag and drop
            holder.itemView.setOnDragListener(ShortcutsDragListener())
            // The listener returns whether the drag started, which also tells the system whether
            // the long press was consumed.
            holder.itemView.setOnLongClickListener { view ->
                val data = ClipData.newPlainText("", "")
                val shadowBuilder = View.DragShadowBuilder(view)
                // API 24 and later use startDragAndDrop, and older versions use the deprecated
                // startDrag with the same arguments.
                if (Build.VERSION.SDK_INT >= 24) {
                    return@setOnLongClickListener view.startDragAndDrop(data, shadowBuilder, view, 0)
                } else {
                    @Suppress("DEPRECATION")
                    return@setOnLongClickListener view.startDrag(data, shadowBuilder, view, 0)
                }
            }
        }
    }

    fun onSwapItems(sourcePosition: Int, targetPosition: Int) {
        // Both positions must be valid indices of items, otherwise the swap throws.
        Collections.swap(items, sourcePosition, targetPosition)
        notifyDataSetChanged()
    }

    fun onAddItem(item: BaseRecyclerItem, position: Int) {
        // Builds a new list and assigns it, so the earlier list object is not changed. The
        // position must be from 0 to the size.
        val newList: MutableList<BaseRecyclerItem> = items.toMutableList()
        newList.add(position, item)
        items = newList
        notifyDataSetChanged()
    }

    fun onRemoveItem(item: BaseRecyclerItem) {
        val newList: MutableList<BaseRecyclerItem> = items.toMutableList()
        // Removes only the first item equal to item, and does nothing if none is found.
        newList.remove(item)
        items = newList
        notifyDataSetChanged()
    }

    fun onItemDraggedOver() {
        // Items that are not ShortcutItemViewHolder, or that have a null type, are skipped. For
        // example, [A, more, B] gives [A.type, B.type].
        val newItemsOrder = ArrayList<ShortcutType>()
        items.forEach {
            (it as? ShortcutItemViewHolder)?.type?.let { type -> newItemsOrder.add(type) }
        }

        //We send the new order
        if (isFavorite) {
            // isFavorite picks which order is saved; with a null callback nothing is sent.
            saveShortcutsOrderCallback?.saveFavoriteShortcutsOrder(newItemsOrder)
        } else {
            saveShortcutsOrderCallback?.saveNoFavoriteShortcutsOrder(newItemsOrder)
        }
    }

    fun onRefreshData() {
        saveShortcutsOrderCallback?.onShortcutsSaved()
    }
}
