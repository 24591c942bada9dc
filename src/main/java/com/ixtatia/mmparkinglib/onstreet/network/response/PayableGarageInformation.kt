package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

/*
* The payable-hour garage information from the API call
* @property locationId Location id of destination
* @property payableHours List of the hours
* @property payableNow Whether parking at the location is payable now
* */
data class PayableGarageInformation(
    @SerializedName("locationId")
    val locationId: String?,
    @SerializedName("payableHours")
    val payableHours: List<String>?,
    @SerializedName("payableNow")
    val payableNow: Boolean
)
