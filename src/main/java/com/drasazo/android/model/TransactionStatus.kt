package com.drasazo.android.model

/**
 * State of a payment transaction on the back end.
 */
enum class TransactionStatus {
    PENDING,
    AUTHORIZED,
    COMPLETED,
    REFUSED
}
