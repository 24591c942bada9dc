/*
 * Shows the shortcuts dialog as a list of sections, choosing each row's view holder from the
 * item's class and, for home items, from its more-button setting. The DiffUtil callback treats
 * items of the same class as the same row and then compares their contents for equality. Only
 * ShortcutViewHolder rows are bound, and each receives the click listener, the order-save callback
 * and its item.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.BaseShortcutsItem
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.BaseShortcutsViewHolder
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.SaveShortcutsOrderCallback
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.items.ShortcutsDialogHomeItem
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.viewholder.ShortcutHintViewHolder
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.viewholder.ShortcutViewHolder
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener

class ShortcutsDialogAdapter(
        private val saveShortcutsOrderCallback: SaveShortcutsOrderCallback,
        private val shortcutItemClickListener: IRecyclerItemClickListener
) : ListAdapter<BaseShortcutsItem, BaseShortcutsViewHolder>(
        object : DiffUtil.ItemCallback<BaseShortcutsItem>() {
            override
            fun areItemsTheSame(oldItem: BaseShortcutsItem, newItem: BaseShortcutsItem): Boolean {
                // Identity is the runtime class name only. Any two ShortcutsDialogHomeItem
                // instances therefore match as the same row, and their contents are then compared.
                return oldItem.javaClass.name == newItem.javaClass.name
            }

            override
            fun areContentsTheSame(oldItem: BaseShortcutsItem, newItem: BaseShortcutsItem): Boolean {
                // For the data class ShortcutsDialogHomeItem this compares draggable, controls and
                // moreButton.
                return oldItem == newItem
            }
        }) {

    companion object {
        const val VIEW_TYPE_DRAG_AND_DROP_HINT = 1
        const val VIEW_TYPE_SHORTCUTS = 2
        const val VIEW_TYPE_SHORTCUTS_FAVORITES = 3
    }

    override
    fun getItemViewType(position: Int): Int {
        // Any item that is not a ShortcutsDialogHomeItem, such as DragAndDropHintShortcutsItem,
        // maps to the hint type.
        return if (getItem(position) is ShortcutsDialogHomeItem) {
            val item = getItem(position) as ShortcutsDialogHomeItem
            // NO_AVAILABLE gives VIEW_TYPE_SHORTCUTS, while NORMAL and DISABLED both give the
            // favorites type.
            if (item.moreButton == ShortcutsDialogHomeItem.MoreButton.NO_AVAILABLE)
                VIEW_TYPE_SHORTCUTS
            else VIEW_TYPE_SHORTCUTS_FAVORITES
        } else VIEW_TYPE_DRAG_AND_DROP_HINT
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseShortcutsViewHolder {
        return when (viewType) {
            VIEW_TYPE_DRAG_AND_DROP_HINT -> ShortcutHintViewHolder.create(parent)
            // The flag passed to create is true only for the favorites type. Any other type falls
            // through to false.
            VIEW_TYPE_SHORTCUTS_FAVORITES -> ShortcutViewHolder.create(true, parent)
            else -> ShortcutViewHolder.create(false, parent)
        }
    }

    override
    fun onBindViewHolder(holder: BaseShortcutsViewHolder, position: Int) {
        val item = getItem(position)
        // Hint holders get no bind call, so they show only what create set up.
        if (holder is ShortcutViewHolder) {
            holder.bind(shortcutItemClickListener, saveShortcutsOrderCallback, item)
        }
    }
}
