/*
 * Holds one valet parking drive status that Gson reads from or writes to JSON, under keys matching
 * the property names.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass the first four values, while errorIds and estimatedTimeOfArrival default to
 * null.
 */
data class DriveStatus(
    @SerializedName("parkedLocation")
    val parkedLocation: String?,
    @SerializedName("driveStatus")
    val driveStatus: Status,
    @SerializedName("reservationId")
    val reservationId: String?,
    @SerializedName("driveType")
    val driveType: DriveType,
    @SerializedName("errorIds")
    val errorIds: List<String>? = null,
    @SerializedName("estimatedTimeOfArrival")
    val estimatedTimeOfArrival: String? = null
)
