package com.ixtatia.ris.enterprise.mymap.ui.parking

import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem

/**
 * Receives clicks from items built through ParkingDetailsViewMapper.getParkingDetailsItem, which
 * passes it on as the listener.
 */
interface ParkingPaymentCallback {
    /**
     * Function to handle the click event on a parking payment item
     */
    fun onParkingPaymentClicked(paymentItem: ParkingPaymentItem)

    /**
     * Function to handle the click event on a booking item
     */
    fun onBookingClicked(parkingPoint: ParkingPoint, bookingItem: BookingItem)

    /**
     * Function to handle the parking payment terms click event
     */
    fun onTermsClicked(link:String?)

}
