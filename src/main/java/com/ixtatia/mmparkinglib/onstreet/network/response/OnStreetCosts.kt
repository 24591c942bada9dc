/*
 * Gson-mapped cost entry: an amount and a duration, each nullable when absent.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetCosts(

    @SerializedName("amount") val amount: Float?,

    @SerializedName("duration") val duration: Int?
)
