package com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerAdapter

class InboxRecyclerAdapter : MBBaseRecyclerAdapter<InboxMessageItem>() {
    private val items: MutableList<InboxMessageItem> = mutableListOf()

    override fun getItem(position: Int): InboxMessageItem {
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    /**
     * Position must be within 0 until itemCount. The whole list is redrawn rather than animated.
     */
    fun removeItemAt(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    fun updateItems(updatedItems: List<InboxMessageItem>) {
        // The callback holds this same mutable list, so the diff must be computed before the clear
        // below empties it.
        val result = DiffUtil.calculateDiff(InboxDiffCallback(items, updatedItems))

        items.clear()
        items.addAll(updatedItems)

        // Dispatch after the list is replaced so the notified positions match getItem and
        // getItemCount.
        result.dispatchUpdatesTo(this)
    }

    class InboxDiffCallback(
        private val oldMessages: List<InboxMessageItem>,
        private val newMessages: List<InboxMessageItem>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldMessages.size

        override fun getNewListSize(): Int = newMessages.size

        /**
         * Identity is the message key, so a changed message animates as an update, not as a remove
         * plus insert.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean = oldMessages[oldItemPosition].messageKey == newMessages[newItemPosition].messageKey

        /**
         * Delegates to InboxMessageItem.equals, which also reacts to connection changes.
         */
        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean = oldMessages[oldItemPosition] == newMessages[newItemPosition]
    }
}
