/*
 * Shows header and software update rows in a RecyclerView, picking each row's holder by the item's
 * type. getItemViewType maps each item to a view type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills only update rows, passing the wrapped update and the click
 * callback to the holder. Lists handed to this ListAdapter are diffed with the callback below.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateItem

class SoftwareUpdateItemAdapter(private val onUpdateItemClicked: (updateItem: VehicleSoftwareUpdateItem) -> Unit) :
    ListAdapter<BaseSoftwareUpdateItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<BaseSoftwareUpdateItem>() {
            // Items are considered the same when they are of the same class
            override fun areItemsTheSame(
                oldItem: BaseSoftwareUpdateItem,
                newItem: BaseSoftwareUpdateItem
            ): Boolean {
                // This compares class names, so any two wrappers count as the same row, and a
                // change to one is shown by rebinding that row in place.
                return oldItem::class.java.name == newItem::class.java.name
            }

            override fun areContentsTheSame(
                oldItem: BaseSoftwareUpdateItem,
                newItem: BaseSoftwareUpdateItem
            ): Boolean {
                // Wrappers are data classes, so they compare by their wrapped update. Headers
                // don't override equals, so two distinct header instances compare unequal.
                return oldItem == newItem
            }

        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than VIEW_TYPE_HEADER gets an update holder.
            VIEW_TYPE_HEADER ->
                SoftwareUpdateItemHeaderViewHolder.create(parent)

            else ->
                SoftwareUpdateItemViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Header rows have nothing to bind. An item that is not a wrapper but reaches this
            // branch passes null, which bind ignores.
            VIEW_TYPE_SOFTWARE_UPDATE -> (holder as? SoftwareUpdateItemViewHolder)?.bind(
                (getItem(position) as? SoftwareUpdateItemWrapper)?.vehicleSoftwareUpdateItem,
                onUpdateItemClicked
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SoftwareUpdateItemHeader ->
                VIEW_TYPE_HEADER

            else ->
                VIEW_TYPE_SOFTWARE_UPDATE
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_SOFTWARE_UPDATE = 1
    }
}
