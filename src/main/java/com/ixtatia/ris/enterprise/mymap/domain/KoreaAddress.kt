/*
 * Formats addresses in Korean order, with house number before street and district, city, state
 * code and postal code in that order. It does this by overriding the display strings of Address,
 * and streetPostalAndCity and getFormatted build on streetAndNumber and cityAndPostalCode. When
 * getFormatted has a non-empty formattedAddressText, it uses that instead of assembling the parts.
 * The constants hold the three-letter and two-letter country codes.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.annotation.SuppressLint

const val KOR_COUNTRY_CODE_THREE = "KOR"

const val KOR_COUNTRY_CODE_TWO = "KR"


class KoreaAddress(
    city: String?,
    countryCode: String?,
    countryName: String?,
    district: String?,
    houseNumber: String?,
    postalCode: String?,
    street: String?,
    addressText: String? = null,
    private val stateCode: String?,
    private val formattedAddressText: String?
) : Address(
    city,
    countryCode,
    countryName,
    district,
    houseNumber,
    postalCode,
    street,
    addressText
) {
    /**
     * Trim removes the trailing space left when only a house number is set, so houseNumber "12"
     * with no street gives "12".
     */
    override val streetAndNumber: String
        @SuppressLint("NewApi")
        get() {
            val sb = StringBuilder()

            if (!houseNumber.isNullOrEmpty()) {
                sb.append("$houseNumber ")
            }

            if (!street.isNullOrEmpty()) {
                sb.append(street)
            }

            return sb.toString().trim()
        }

    /**
     * Each part carries its own trailing separator and the result is not trimmed, so city "Seoul"
     * alone yields "Seoul, ".
     */
    override val cityAndPostalCode: String
        @SuppressLint("NewApi")
        get() {
            val sb = StringBuilder()

            if (!district.isNullOrEmpty()) {
                sb.append("$district, ")
            }
            if (!city.isNullOrEmpty()) {
                sb.append("$city, ")
            }
            if (!stateCode.isNullOrEmpty()) {
                sb.append("$stateCode ")
            }
            if (!postalCode.isNullOrEmpty()) {
                sb.append(postalCode)
            }
            return sb.toString()
        }

    /**
     * Works like cityAndPostalCode without district, prefixed by streetAndNumber, e.g. "12
     * Teheran-ro" with city "Seoul" and postal code "06000" gives "12 Teheran-ro, Seoul, 06000".
     */
    override val streetPostalAndCity: String
        @SuppressLint("NewApi")
        get() {
            val sb = StringBuilder()
            if (streetAndNumber.isNotEmpty()) {
                sb.append(streetAndNumber)
                // The separator after the street is added only when a postal code, city or state
                // code follows.
                if (postalCode.isNullOrEmpty()) {
                    if (city.isNullOrEmpty() && stateCode.isNullOrEmpty()) {
                        // nothing
                    } else {
                        sb.append(", ")
                    }
                } else {
                    sb.append(", ")
                }
            }
            if (!city.isNullOrEmpty()) {
                sb.append("$city, ")
            }
            if (!stateCode.isNullOrEmpty()) {
                sb.append("$stateCode ")
            }
            if (!postalCode.isNullOrEmpty()) {
                sb.append(postalCode)
            }
            return sb.toString()
        }

    @SuppressLint("NewApi")
    override fun getFormatted(withLineBreak: Boolean): String {
        val sb = StringBuilder()

        // A non-empty formattedAddressText is returned as is, and withLineBreak then has no
        // effect.
        if (!formattedAddressText.isNullOrEmpty()) {
            sb.append(formattedAddressText)
        } else {
            // Both branches append the same text, so the separator follows whenever street or
            // house number is set; it is a newline when withLineBreak is true.
            if (!street.isNullOrEmpty()) {
                sb.append(streetAndNumber)
                sb.append(if (withLineBreak) "\n" else " ")
            } else if (!houseNumber.isNullOrEmpty()) {
                sb.append(streetAndNumber)
                sb.append(if (withLineBreak) "\n" else " ")
            }

            // cityAndPostalCode, which also carries district, state code and postal code, is
            // appended only when city is set.
            if (!city.isNullOrEmpty()) {
                sb.append(cityAndPostalCode)
            }

            // The comma before the country depends only on postalCode, checked regardless of
            // whether cityAndPostalCode was appended.
            if (!countryName.isNullOrEmpty()) {
                if (!postalCode.isNullOrEmpty()) {
                    sb.append(", ")
                }
                sb.append(countryName)
            }
        }

        return sb.toString()
    }
}
