/*
 * Holds card holder, number and CVC as text, with expiry month and year that may be null.
 */
package com.drasazo.android.model

internal data class ScannedCard(
    val holder: String,
    val number: String,
    val cvc: String,
    val expiryMonth: Int?,
    val expiryYear: Int?
)
