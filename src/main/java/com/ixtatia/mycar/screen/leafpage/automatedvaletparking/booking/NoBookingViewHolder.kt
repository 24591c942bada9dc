package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView
import com.ixtatia.mycar.R

//region NoBookingViewHolder
/**
 * Provides a view holder which is shown if there is no booking available
 */
class NoBookingViewHolder(view: View) : BaseBookingViewHolder(view) {

    //region HELPER
    override fun bind(item: AVPBookingItem) {
        // For anything other than a NoBookingItem, bind leaves the view untouched and shows
        // whatever text it last held.
        getDataOrNull<AVPBookingItem.NoBookingItem>(item)?.let { noBookingItem ->
            itemView.findViewById<MBCaptionTextView>(R.id.tv_avp_no_transaction_info)
                .apply {
                    text = noBookingItem.info
                }
        }
    }
    //endregion

    //region COMPANION
    companion object {
        /**
         * Inflating with the parent but without attaching it gives the row the parent's layout
         * params; RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup): NoBookingViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_avp_no_bookings, parent, false)

            return NoBookingViewHolder(view)
        }
    }
    //endregion
}
//endregion
