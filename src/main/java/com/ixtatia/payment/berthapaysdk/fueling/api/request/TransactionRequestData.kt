/*
 * Pairs request attributes with a type defaulting to "transactions", for Moshi's generated
 * adapter.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionRequestData(
    val attributes: TransactionRequestAttributes,
    val type: String = "transactions"
)
