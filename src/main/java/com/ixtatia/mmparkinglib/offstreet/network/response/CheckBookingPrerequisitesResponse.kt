/*
 * Gson model for a booking prerequisite check; each field reads the JSON key named in its
 * annotation.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * isAvpEnabled is the only mutable and the only non-nullable field; it reads the key isAVPenabled
 * and has a Kotlin default of false.
 */
data class CheckBookingPrerequisitesResponse(
    @SerializedName("result") val result: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("linkToC") val linkToC: String?,
    @SerializedName("restrictionDays") val restrictionDays: Int?,
    @SerializedName("restrictionText") val restrictionText: String?,
    @SerializedName("isAVPenabled") var isAvpEnabled: Boolean = false,
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("errorMessage") val errorMessage: String?,
)
