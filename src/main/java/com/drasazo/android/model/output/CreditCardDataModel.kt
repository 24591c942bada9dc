package com.drasazo.android.model.output

import java.io.Serializable

/**
 * Represents all relevant information for a creditcard
 *
 * @property brand brand of the creditcard
 * @property firstDigits first digits of the creditcard
 * @property lastDigits last digits of the creditcard
 * @property expiryMonth expiration month of the creditcard
 * @property expiryYear expiration year of the creditcard
 * @property holder holder of the creditcard
 * @property expired if the card is expired
 * @property qualified if the creditcard is qualified
 */
data class CreditCardDataModel(
    val brand: String?,
    val firstDigits: String?,
    val lastDigits: String?,
    val expiryMonth: Int?,
    val expiryYear: Int?,
    val holder: String?,
    val expired: Boolean?,
    val qualified: Boolean?
) : Serializable
