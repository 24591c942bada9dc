/*
 * Diffing list adapter for DrivingModeInfoItem. The click listener is handed to the holder on
 * every bind, and recycling is forwarded to the holder after the base class.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.info

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeInfo

/**
 * Shows the info cards of a driving mode; a tap on a card hands its info to onClickListener.
 */
class DrivingModeInfoAdapter(private val onClickListener: (DrivingModeInfo) -> Unit) :
    ListAdapter<DrivingModeInfoItem, DrivingModeInfoItemViewHolder>(DrivingModeInfoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DrivingModeInfoItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: DrivingModeInfoItemViewHolder, position: Int) {
        holder.bind(getItem(position), onClickListener)
    }

    override fun onViewRecycled(holder: DrivingModeInfoItemViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    private class DrivingModeInfoDiffCallback : DiffUtil.ItemCallback<DrivingModeInfoItem>() {
        /**
         * Items with equal drivingModeInfo are one entry, so a change in their other fields
         * rebinds them in place.
         */
        override fun areItemsTheSame(oldItem: DrivingModeInfoItem, newItem: DrivingModeInfoItem) =
            oldItem.drivingModeInfo == newItem.drivingModeInfo

        override fun areContentsTheSame(oldItem: DrivingModeInfoItem, newItem: DrivingModeInfoItem) = oldItem == newItem
    }
}
