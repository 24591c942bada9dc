/*
 * Lists supported currencies, each carrying its ISO 4217 three-letter code as a string.
 */
package com.ixtatia.ris.enterprise.shared.utils

enum class Currency(val iso3code: String) {
    EUR("EUR"),
    USD("USD"),
    CNY("CNY"),
    KRW("KRW"),
    JPY("JPY"),
    CAD("CAD"),
    NOK("NOK"),
    CHF("CHF"),
    CZK("CZK"),
    DKK("DKK"),
    GBP("GBP"),
    SEK("SEK"),
    PLN("PLN")
}
