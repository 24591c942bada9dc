/*
 * Shows the title of a BookingHeaderItem in an overline text view. create inflates the header
 * layout and wraps it in a holder; bind then writes the item's title and ignores items of any
 * other class.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView
import com.ixtatia.mycar.R

//region BookingHeaderViewHolder
/**
 * Provides the header view holder
 */
class BookingHeaderViewHolder(view: View) : BaseBookingViewHolder(view) {

    //region HELPER
    override fun bind(item: AVPBookingItem) {
        // Looks the title view up on every bind rather than caching it in the holder.
        getDataOrNull<AVPBookingItem.BookingHeaderItem>(item)?.let { bookingHeaderItem ->
            itemView.findViewById<MBOverlineTextView>(R.id.tv_avp_current_bookings_title)
                .apply {
                    text = bookingHeaderItem.title
                }
        }
    }
    //endregion

    //region COMPANION
    companion object {
        fun create(parent: ViewGroup): BookingHeaderViewHolder {
            // Passing false lets RecyclerView attach the row itself while the parent still
            // supplies layout params.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_avp_booking_header, parent, false)

            return BookingHeaderViewHolder(view)
        }
    }
    //endregion
}
//endregion
