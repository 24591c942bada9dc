/*
 * Wraps an unpaid-bill reply with its status, code and message; Gson reads the JSON key data into
 * unpaidBill, which defaults to null.
 */
package com.rallerio.mmcharge.backend.emsp1.model.unpaidBills

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1UnpaidBillResponse(
    val responseStatus: String? = null,
    val responseCode: Int? = null,
    val responseMessage: String? = null,
    @SerializedName("data")
    val unpaidBill: EMSP1UnpaidBill? = null
) {

    companion object
}
