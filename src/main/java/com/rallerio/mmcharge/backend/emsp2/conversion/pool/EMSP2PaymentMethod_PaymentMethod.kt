/*
 * Translates a wrapped payment-method value into the common PaymentMethod enum. Each of the six
 * known cases maps to the entry with the same name, and any wrapper that does not hold a parsed
 * value returns null.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PaymentMethod
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.PaymentMethod

internal fun GenericEnum<EMSP2PaymentMethod>.asPaymentMethod(): PaymentMethod? {
    // No else branch is present, so adding a payment method constant breaks the build until a
    // matching case is added.
    return when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP2PaymentMethod.Contract -> PaymentMethod.Contract
            EMSP2PaymentMethod.Mobile -> PaymentMethod.Mobile
            EMSP2PaymentMethod.Direct -> PaymentMethod.Direct
            EMSP2PaymentMethod.NoPayment -> PaymentMethod.NoPayment
            EMSP2PaymentMethod.CreditCard -> PaymentMethod.CreditCard
            EMSP2PaymentMethod.TMoney -> PaymentMethod.TMoney
        }
        is GenericEnum.Missing -> null
        is GenericEnum.Unmapped -> null
        is GenericEnum.Unparseable -> null
    }
}
