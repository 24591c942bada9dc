/*
 * Card details; expiry month and year are unchecked Int values.
 */
package com.drasazo.android.model

public data class Card(
    val holder: String,
    val number: String,
    val cvc: String,
    val expiryMonth: Int,
    val expiryYear: Int
)
