/*
 * Splits parking transactions into current, past and upcoming lists; a list stays null when its
 * JSON key is missing, and var allows replacing it.
 */
package com.ixtatia.mmparkinglib.transaction.response

import com.google.gson.annotations.SerializedName

data class ParkingTransactionResponse(
    @SerializedName("currentTransactions")
    var currentTransactions: List<ParkingTransactions>?,
    @SerializedName("pastTransactions")
    var pastTransactions: List<ParkingTransactions>?,
    @SerializedName("upcomingTransactions")
    var upcomingTransactions: List<ParkingTransactions>?
)
