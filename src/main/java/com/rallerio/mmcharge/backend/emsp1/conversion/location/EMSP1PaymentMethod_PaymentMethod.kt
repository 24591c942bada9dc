/*
 * Maps a parsed payment method to the common PaymentMethod, giving null for missing, unmapped or
 * unparseable input and for the Unmapped and Unknown values.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1PaymentMethod
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.PaymentMethod

fun GenericEnum<EMSP1PaymentMethod>.asPaymentMethod(): PaymentMethod? {
    return when (this) {
        is GenericEnum.Missing -> null
        is GenericEnum.Unmapped -> null
        is GenericEnum.Unparseable -> null
        is GenericEnum.Some -> when (value) {
            // Known values map one to one; as an exhaustive when, adding a source value forces a
            // choice here.
            EMSP1PaymentMethod.Contract -> PaymentMethod.Contract
            EMSP1PaymentMethod.Mobile -> PaymentMethod.Mobile
            EMSP1PaymentMethod.Direct -> PaymentMethod.Direct
            EMSP1PaymentMethod.NoPayment -> PaymentMethod.NoPayment
            EMSP1PaymentMethod.Unmapped -> null
            EMSP1PaymentMethod.Unknown -> null
        }
    }
}
