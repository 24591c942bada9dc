package com.ixtatia.ris.enterprise.shared.utils

import java.text.NumberFormat

/**
 * Object to build the prices the right way with all Formatter.
 */
object PriceUtil {
    const val NO_VALUE = "-"
    /**
     * Format a string with the price information from a cent value.
     * @param cent Cent which we use for format
     * @param currency Currency which we want to use for format
     */
    fun getStringFromValue(cent: Int, currency: String): String {
        // Zero and positive cents are formatted, and negatives give NO_VALUE. For example, 1999
        // with "EUR" gives "19.99 EUR", with the separator from the default locale.
        return if (cent > -1) {
            String.format("%.2f %s", cent / 100.0f, currency)
        } else {
            NO_VALUE
        }
    }

    /**
     * Format a string with the price information from float type.
     * @param cent Cent which we use for format
     * @param currency Currency which we want to use for format
     * @param formatter Format string taking the value and the currency
     */
    fun getStringFromValue(cent: Float, currency: String ,formatter : String): String {
        // Only values at or below -1 give NO_VALUE, so -0.5 is still formatted.
        return if (cent > -1) {
            String.format(formatter, cent, currency)
        } else {
            NO_VALUE
        }
    }

    fun buildCurrencyString(value: Float, cur: Currency): String {
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.currency = java.util.Currency.getInstance(cur.iso3code)
        // The number style follows the default locale, and only the currency comes from cur.
        return try {
            formatter.format(value)
        } catch (e: Exception) {
            NO_VALUE
        }
    }
}
