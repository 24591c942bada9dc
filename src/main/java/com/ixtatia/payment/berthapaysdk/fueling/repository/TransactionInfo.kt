/*
 * Holds the two transaction ids that the repository saves and returns together.
 */
package com.ixtatia.payment.berthapaysdk.fueling.repository

data class TransactionInfo(
    val pumpngoTransactionId: String,
    val threedsTransactionId: String
)
