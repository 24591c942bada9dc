package com.ixtatia.mycar.screen.leafpage.wallbox.reservation

/**
 * Body of a wall box reservation as the back end takes it: times as yyyy-MM-dd HH:mm:ss, no end
 * time when charging stops once the vehicle is fully charged.
 */
data class ReservationBody(
    val wallBoxId: String,
    val startTime: String,
    val endTime: String?
)
