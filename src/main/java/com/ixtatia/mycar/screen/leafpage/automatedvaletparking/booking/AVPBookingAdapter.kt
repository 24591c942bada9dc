/*
 * Feeds a RecyclerView with AVPBookingItem rows: a header, booking entries, or a no-booking
 * notice. ListAdapter diffs each submitted list with BookingItemDiffCallback, which matches rows
 * by id first and then compares them by data-class equality. Header and no-booking items both
 * carry Long.MIN_VALUE as id, so the diff matches them to each other. getItemViewType turns a
 * row's subclass into a view-type constant, onCreateViewHolder builds the holder for that
 * constant, and onBindViewHolder hands the row to it.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.ris.enterprise.mymap.domain.AVPTransactions
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper

/**
 *
 * Data source: [AVPBookingItem]
 *
 */
class AVPBookingAdapter(
    //region PROPERTIES
    private val parkingPaymentHelper: ParkingPaymentHelper,
    private val avpBookingHelper: AVPBookingHelper,
    val lifecycleOwner: LifecycleOwner,
    val onClick: (AVPTransactions, pinRequestRequired: Boolean) -> Unit
    //endregion
) : ListAdapter<AVPBookingItem, BaseBookingViewHolder>(BookingItemDiffCallback()) {

    // Position of the selected view holder, RecyclerView.NO_POSITION if none is selected
    var selectedPos = RecyclerView.NO_POSITION

    //region OVERRIDE
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is AVPBookingItem.BookingHeaderItem -> ITEM_VIEW_TYPE_HEADER
            is AVPBookingItem.BookingContentItem -> ITEM_VIEW_TYPE_BOOKING
            is AVPBookingItem.NoBookingItem -> ITEM_VIEW_TYPE_NO_BOOKING
        }

    //region onCreateViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBookingViewHolder =
        // For each type we return the corresponding ViewHolder
        when (viewType) {
            // Header and no-booking holders need only the parent to inflate their layouts.
            ITEM_VIEW_TYPE_HEADER -> BookingHeaderViewHolder.create(parent)
            // Booking rows also receive both helpers, the click callback that takes a transaction
            // and a PIN-required flag, and this adapter instance.
            ITEM_VIEW_TYPE_BOOKING -> BookingContentViewHolder.create(
                parent,
                parkingPaymentHelper,
                avpBookingHelper,
                onClick,
                this
            )
            ITEM_VIEW_TYPE_NO_BOOKING -> NoBookingViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    //endregion

    //region onBindViewHolder
    override fun onBindViewHolder(holder: BaseBookingViewHolder, position: Int) {
        val item = getItem(position)
        // Every holder accepts the base AVPBookingItem and filters it itself through
        // getDataOrNull, so a row whose class differs from what the holder expects leaves the view
        // unchanged.
        when (holder) {
            is BookingContentViewHolder -> {
                holder.bind(item)
            }
            is BookingHeaderViewHolder -> {
                holder.bind(item)
            }
            is NoBookingViewHolder -> {
                holder.bind(item)
            }
        }
    }
    //endregion

    //endregion

    //region HELPER

    //region DiffCallback
    /**
     * Define what is the same or the content of the same
     */
    class BookingItemDiffCallback : DiffUtil.ItemCallback<AVPBookingItem>() {

        /**
         * Same id?
         */
        override fun areItemsTheSame(oldItem: AVPBookingItem, newItem: AVPBookingItem): Boolean =
            oldItem.id == newItem.id

        /**
         * Same content?
         */
        override fun areContentsTheSame(oldItem: AVPBookingItem, newItem: AVPBookingItem): Boolean =
            oldItem == newItem
    }
    //endregion

    //endregion

    //region COMPANION
    companion object {
        /**
         * These codes must stay distinct; they are read back only in onCreateViewHolder, whose
         * else branch throws for any other value.
         */
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_BOOKING = 1
        private const val ITEM_VIEW_TYPE_NO_BOOKING = 2
    }
    //endregion

}
