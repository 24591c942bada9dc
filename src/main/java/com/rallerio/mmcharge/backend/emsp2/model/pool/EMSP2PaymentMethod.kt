/*
 * Maps each payment method constant to one upper-snake-case string returned by rawValues, giving
 * each constant a single fixed spelling.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * Possible payment methods.
 */
enum class EMSP2PaymentMethod : JsonEnumRepresentation {
    Contract, // "CONTRACT"
    Mobile, // "MOBILE"
    Direct, // "DIRECT"
    NoPayment, // "NO_PAYMENT"
    CreditCard, // "CREDIT_CARD"
    TMoney, // "T_MONEY"
    ;

    /**
     * Each access builds a new one-element array, and because the when has no else branch, adding
     * a constant forces a matching string here.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Contract -> "CONTRACT"
                Mobile -> "MOBILE"
                Direct -> "DIRECT"
                NoPayment -> "NO_PAYMENT"
                CreditCard -> "CREDIT_CARD"
                TMoney -> "T_MONEY"
            }
        )
}
