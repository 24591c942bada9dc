/*
 * Holds the id of one transaction as its only field.
 */
package com.drasazo.android.model

data class TransactionQueryParam(
    val id: String,
)
