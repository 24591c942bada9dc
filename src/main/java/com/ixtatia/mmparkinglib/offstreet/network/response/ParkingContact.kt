/*
 * Gson-mapped contact entry for a parking site, holding a nullable type and value pair.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class ParkingContact(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String?
)
