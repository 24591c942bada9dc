/*
 * Feeds StatusLineItem rows into a RecyclerView and diffs each submitted list, so only rows whose
 * content changed are rebound. Every row uses one view type and one holder class. The click
 * callback given to the adapter is passed to each holder it creates, and recycled holders are told
 * so they can reset their state.
 */
package com.ixtatia.mycar.screen.home.items.status.lines

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class StatusLineAdapter(
    private val warningLineClickedCallback: (StatusLines) -> Unit
) :
    ListAdapter<StatusLineItem, StatusLineViewHolder>(object: DiffUtil.ItemCallback<StatusLineItem>(){
        /**
         * StatusLineItem is a final data class, so the class names always match and any old item
         * counts as the same item as any new one; rows are compared in place rather than matched
         * up as moves.
         */
        override fun areItemsTheSame(
            oldItem: StatusLineItem,
            newItem: StatusLineItem
        ): Boolean = oldItem::class.java.name == newItem::class.java.name

        /**
         * This uses StatusLineItem's own equals, which also compares lastUpdateTime, so a new
         * timestamp alone causes a rebind.
         */
        override fun areContentsTheSame(
            oldItem: StatusLineItem,
            newItem: StatusLineItem
        ): Boolean = oldItem == newItem
    }) {

    companion object{
        const val VIEW_TYPE_STATUS_LINE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusLineViewHolder =
        StatusLineViewHolder.create(parent, warningLineClickedCallback)

    override fun onBindViewHolder(holder: StatusLineViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: StatusLineViewHolder) {
        holder.onViewRecycled()
    }

    // Always returns the same constant, so onCreateViewHolder can ignore viewType.
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_STATUS_LINE
    }
}
