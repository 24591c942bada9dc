/*
 * Turns a parsed EMSP2 currency into the common Currency; unlike the charge mode conversion, a
 * currency is required, so every failure state throws a BackendError naming EMSP2Currency.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.generic

import com.rallerio.mmcharge.backend.emsp2.model.generic.EMSP2Currency
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.Currency

internal fun GenericEnum<out EMSP2Currency>.asCurrency(): Currency {
    return when (this) {
        is GenericEnum.Some -> when (this.value) {
            // Every listed EMSP2Currency constant has a same-named counterpart, so any Some value
            // converts.
            EMSP2Currency.EUR -> Currency.EUR
            EMSP2Currency.USD -> Currency.USD
            EMSP2Currency.CNY -> Currency.CNY
            EMSP2Currency.KRW -> Currency.KRW
            EMSP2Currency.JPY -> Currency.JPY
            EMSP2Currency.CAD -> Currency.CAD
            EMSP2Currency.NOK -> Currency.NOK
            EMSP2Currency.CHF -> Currency.CHF
            EMSP2Currency.CZK -> Currency.CZK
            EMSP2Currency.DKK -> Currency.DKK
            EMSP2Currency.GBP -> Currency.GBP
            EMSP2Currency.SEK -> Currency.SEK
            EMSP2Currency.PLN -> Currency.PLN
        }
        is GenericEnum.Missing -> throw BackendError.createMissingError(EMSP2Currency::class.java)
        is GenericEnum.Unmapped -> throw BackendError.createUnmappedError(EMSP2Currency::class.java, this.rawString)
        is GenericEnum.Unparseable -> throw BackendError.createUnparseableError(EMSP2Currency::class.java)
    }
}
