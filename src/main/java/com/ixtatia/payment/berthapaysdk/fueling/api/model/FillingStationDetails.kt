/*
 * Moshi model of a filling station resource: its id, its type string, and the fueling details
 * nested under the JSON key "attributes".
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class FillingStationDetails(
    val id: UUID,
    val type: String,
    @Json(name = "attributes") val details: FillingStationFuelingDetail
) {
    /**
     * Shortcut to the transaction id held in the nested details.
     */
    fun transactionId() = details.transactionId
}
