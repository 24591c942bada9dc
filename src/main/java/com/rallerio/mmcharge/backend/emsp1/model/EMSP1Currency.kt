/*
 * Currencies the EMSP1 backend can report, each written in JSON as its three-letter ISO 4217 code.
 */
package com.rallerio.mmcharge.backend.emsp1.model

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1Currency: JsonEnumRepresentation {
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

    /**
     * Each constant yields a one-element array whose only entry equals its own name; the when has
     * no else, so a new constant needs a branch here.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                EUR -> "EUR"
                USD -> "USD"
                CNY -> "CNY"
                KRW -> "KRW"
                JPY -> "JPY"
                CAD -> "CAD"
                NOK -> "NOK"
                CHF -> "CHF"
                CZK -> "CZK"
                DKK -> "DKK"
                GBP -> "GBP"
                SEK -> "SEK"
                PLN -> "PLN"
            }
        )
}
