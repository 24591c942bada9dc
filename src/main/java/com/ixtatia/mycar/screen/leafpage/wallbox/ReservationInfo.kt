package com.ixtatia.mycar.screen.leafpage.wallbox

/**
 *Data class for containing the reservation information
 *@property reservationId returns the reservationId fetched from the service
 *@property startTime returns the reservation start time
 *@property endTime returns the reservation end time
 */
data class ReservationInfo(
    val endTime: String?,
    val reservationId: String?,
    val startTime: String?
)
