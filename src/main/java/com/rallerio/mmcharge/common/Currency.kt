/*
 * ISO 4217 codes for the currencies the common model supports.
 */
package com.rallerio.mmcharge.common

@SuppressWarnings("EnumNaming")
enum class Currency {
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
    PLN,
}
