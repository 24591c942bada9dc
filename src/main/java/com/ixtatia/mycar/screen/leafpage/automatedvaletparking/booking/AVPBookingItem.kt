package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

import com.ixtatia.ris.enterprise.mymap.domain.AVPTransactions

//region BookingItem
sealed class AVPBookingItem {

    //region PROPERTIES
    abstract val id: Long?
    //endregion

    //region Transaction Content
    data class BookingContentItem(val avpTransactions: AVPTransactions) : AVPBookingItem() {
        // Null when either parkingSpace or garageId is null. Content items with equal garage ids,
        // or both null, count as the same item when diffing.
        override val id: Long? = avpTransactions.parkingSpace?.garageId?.toLong()
    }
    //endregion

    //region Header
    data class BookingHeaderItem(val title: String) : AVPBookingItem() {
        /**
         * Fixed id, equal to NoBookingItem's, so a header and a no-booking entry count as the same
         * item and differ only in content.
         */
        override val id: Long = Long.MIN_VALUE
    }
    //endregion

    //region No Booking
    data class NoBookingItem(val info: String) : AVPBookingItem() {
        override val id: Long = Long.MIN_VALUE
    }
    //endregion
}
//endregion
