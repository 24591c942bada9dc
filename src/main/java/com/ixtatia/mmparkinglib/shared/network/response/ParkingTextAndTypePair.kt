/*
 * Gson model that pairs a text with a type string, where either may be null.
 */
package com.ixtatia.mmparkinglib.shared.network.response

import com.google.gson.annotations.SerializedName

data class ParkingTextAndTypePair(

    @SerializedName("text")
    val text: String?,

    @SerializedName("type")
    val type: String?

)
