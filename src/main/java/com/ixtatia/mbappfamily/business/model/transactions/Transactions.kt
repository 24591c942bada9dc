package com.ixtatia.mbappfamily.business.model.transactions

import java.util.Date

/** What every transaction has: when it was made. */
interface Transaction {
    val date: Date
}

/** The order in which transactions are listed. */
enum class TransactionSortingStrategy {
    NEWEST_FIRST,
    OLDEST_FIRST;

    fun <T : Transaction> sort(transactions: List<T>): List<T> = when (this) {
        NEWEST_FIRST -> transactions.sortedByDescending { it.date }
        OLDEST_FIRST -> transactions.sortedBy { it.date }
    }
}
