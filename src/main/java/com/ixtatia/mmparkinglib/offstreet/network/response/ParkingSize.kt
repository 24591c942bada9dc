/*
 * Gson-mapped vehicle size limits of a parking site, with a step that clears the height text when
 * the numeric height is not positive.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class ParkingSize(
    @SerializedName("maxHeight")
    val maxHeight: Double?,
    @SerializedName("maxWidth")
    val maxWidth: Double?,
    @SerializedName("maxHeightText")
    var maxHeightText: String?,
    @SerializedName("maxWidthText")
    val maxWidthText: String?
) {
    fun checkAndUpdateMaxHeightText() {
        // For example, a maxHeight of 0.0 clears the text, while 2.1 or null leaves it unchanged.
        if (maxHeight != null && maxHeight <= 0.0) {
            maxHeightText = null
        }
    }
}
