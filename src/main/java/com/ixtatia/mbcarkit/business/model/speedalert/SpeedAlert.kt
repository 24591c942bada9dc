package com.ixtatia.mbcarkit.business.model.speedalert

import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates

/** A time the vehicle drove faster than its speed alert allowed. */
data class SpeedAlertViolation(
    val id: String,
    val time: Long,
    val speedAlertTreshold: Int?,
    val speedAlertEndTime: Long?,
    val coordinates: GeoCoordinates?
)

enum class SpeedUnit { KMH, MPH }
