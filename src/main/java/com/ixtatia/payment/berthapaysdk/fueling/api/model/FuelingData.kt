package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.Json

/**
 * A fuelling transaction: id is the pump-and-go transaction id that the status is polled with,
 * and the JSON key "attributes" holds its status.
 */
data class FuelingData(
    val id: String,
    @Json(name = "attributes") val fuelingStatus: FuelingStatus
)
