/*
 * Station attributes decoded by a generated Moshi adapter, with every field declared non-nullable
 * and without defaults.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FillingStationFuelingDetail(
    val online: Boolean,
    val address: String,
    val brand: String,
    val autocommit: Boolean,
    val transactionId: String,
    val pumps: List<FillingStationPump>
)
