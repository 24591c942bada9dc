/*
 * Lists the currencies this model accepts, each tied to one raw string equal to its constant name.
 * from turns a raw string into a constant, and asCurrency then converts that constant to the
 * shared Currency type.
 */
package com.rallerio.mmcharge.backend.emsp2.model.generic

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation
import com.rallerio.mmcharge.common.Currency

enum class EMSP2Currency : JsonEnumRepresentation {
    EUR,
    USD,
    CNY,
    KRW,
    JPY,
    CAD,
    NOK,
    CHF,
    CZK,
    DKK,
    GBP,
    SEK,
    PLN;

    override val rawValues: Array<String>
        get() = when (this) {
            EUR -> arrayOf("EUR")
            USD -> arrayOf("USD")
            CNY -> arrayOf("CNY")
            KRW -> arrayOf("KRW")
            JPY -> arrayOf("JPY")
            CAD -> arrayOf("CAD")
            NOK -> arrayOf("NOK")
            CHF -> arrayOf("CHF")
            CZK -> arrayOf("CZK")
            DKK -> arrayOf("DKK")
            GBP -> arrayOf("GBP")
            SEK -> arrayOf("SEK")
            PLN -> arrayOf("PLN")
        }

    /**
     * The when is exhaustive, so a new constant without a Currency branch stops compilation.
     */
    fun asCurrency() =
        when (this) {
            EUR -> Currency.EUR
            USD -> Currency.USD
            CNY -> Currency.CNY
            KRW -> Currency.KRW
            JPY -> Currency.JPY
            CAD -> Currency.CAD
            NOK -> Currency.NOK
            CHF -> Currency.CHF
            CZK -> Currency.CZK
            DKK -> Currency.DKK
            GBP -> Currency.GBP
            SEK -> Currency.SEK
            PLN -> Currency.PLN
        }

    companion object {
        /**
         * Exact, case-sensitive match against each constant's rawValues: "EUR" gives EUR, while
         * "eur" or an unlisted code gives null.
         */
        fun from(currencyString: String) =
            values().firstOrNull { it.rawValues.contains(currencyString) }
    }
}
