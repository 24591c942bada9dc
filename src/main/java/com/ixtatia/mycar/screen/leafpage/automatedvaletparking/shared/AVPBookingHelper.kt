/*
 * Contract for holding AVP booking state: booking id and end time, a pick-up availability flag,
 * and the last drive status.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus

interface AVPBookingHelper {
    var bookingId: String?
    var bookingEndTime: String?
    fun getIsPickUpAvailable(): Boolean
    fun setIsPickUpAvailable(reservationStatus: Boolean)
    fun getDriveStatusInfo(): DriveStatus?
    fun setDriveStatusInfo(driveStatus: DriveStatus)
}
