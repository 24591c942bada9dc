/*
 * Translates a wrapped EMSP1Currency into the shared Currency by matching constants of the same
 * name, while Missing, Unmapped and Unparseable wrappers each throw the matching BackendError
 * tagged with EMSP1Currency.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion

import com.rallerio.mmcharge.backend.emsp1.model.EMSP1Currency
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.Currency

/**
 * Both whens are used as the result with no else branch, so adding a constant to EMSP1Currency
 * stops compilation until a mapping is added here.
 */
fun GenericEnum<out EMSP1Currency>.asCurrency() =
    when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP1Currency.EUR -> Currency.EUR
            EMSP1Currency.USD -> Currency.USD
            EMSP1Currency.CNY -> Currency.CNY
            EMSP1Currency.KRW -> Currency.KRW
            EMSP1Currency.JPY -> Currency.JPY
            EMSP1Currency.CAD -> Currency.CAD
            EMSP1Currency.NOK -> Currency.NOK
            EMSP1Currency.CHF -> Currency.CHF
            EMSP1Currency.CZK -> Currency.CZK
            EMSP1Currency.DKK -> Currency.DKK
            EMSP1Currency.GBP -> Currency.GBP
            EMSP1Currency.SEK -> Currency.SEK
            EMSP1Currency.PLN -> Currency.PLN
        }
        is GenericEnum.Missing -> throw BackendError.createMissingError(EMSP1Currency::class.java)
        is GenericEnum.Unmapped -> throw BackendError.createUnmappedError(EMSP1Currency::class.java, rawString)
        is GenericEnum.Unparseable -> throw BackendError.createUnparseableError(EMSP1Currency::class.java)
    }
