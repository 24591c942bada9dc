/*
 * Describes a card by brand, partial digits, expiry and status flags; every field may be null.
 */
package com.drasazo.android.model

data class MaskedCard(
    val brand: String?,
    val firstDigits: String?,
    val lastDigits: String?,
    val expiryMonth: Int?,
    val expiryYear: Int?,
    val holder: String?,
    val expired: Boolean?,
    val qualified: Boolean?
)
