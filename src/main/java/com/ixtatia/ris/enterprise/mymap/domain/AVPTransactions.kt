/*
 * One booking as the app uses it. bookingStatus and isReservationPreSelected can be changed after
 * creation, and as data class constructor properties they count in equals, hashCode and copy.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * One automated valet parking booking. Times are the back end's texts.
 */
data class AVPTransactions(
    val externalBookingId: String?,
    val startTime: String,
    val endTime: String,
    val parkingSpace: ParkingSpace?,
    val avpBookingType: AVPBookingType,
    var bookingStatus: AvpBookingStatus = AvpBookingStatus.AVAILABLE,
    var isReservationPreSelected: Boolean = false
) {
    /** The garage of a booking. */
    data class ParkingSpace(
        val garageId: String?,
        val name: String?,
        val address: Address?,
        val coordinate: GeoCoordinate?
    )

    /**
     * These three getters read through parkingSpace and give null when the booking has none.
     */
    val parkingSpaceName: String?
        get() = parkingSpace?.name

    val address: Address?
        get() = parkingSpace?.address

    val coordinate: GeoCoordinate?
        get() = parkingSpace?.coordinate
}
