/*
 * Holds AVP booking state in memory, implementing AVPBookingHelper with plain fields and
 * getter-setter pairs.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus

class BookingInfoHelper : AVPBookingHelper {
    override var bookingId: String? = null
    override var bookingEndTime: String? = null
    /**
     * Defaults to false, so pick-up reads unavailable until set.
     */
    private var reservationStatus: Boolean = false
    /**
     * Null until first set; the setter takes non-null, so it cannot be cleared.
     */
    private var driveStatus: DriveStatus? = null

    override fun getIsPickUpAvailable(): Boolean = reservationStatus

    override fun setIsPickUpAvailable(reservationStatus: Boolean) {
        this.reservationStatus = reservationStatus
    }

    override fun getDriveStatusInfo(): DriveStatus? = driveStatus

    override fun setDriveStatusInfo(driveStatus: DriveStatus) {
        this.driveStatus = driveStatus
    }
}
