/*
 * Keeps at most one pair of transaction ids in memory; each save replaces the pair held before.
 */
package com.ixtatia.payment.berthapaysdk.fueling.repository

class TransactionIdRepository {

    private var transactionInfo: TransactionInfo? = null

    /**
     * Returns null before the first save and after delete.
     */
    fun transactionId(): TransactionInfo? = transactionInfo
    fun save(pumpngoTransactionId: String, threedsTransactionId: String) {
        transactionInfo = TransactionInfo(pumpngoTransactionId, threedsTransactionId)
    }

    fun delete() {
        transactionInfo = null
    }
}
