package com.ixtatia.ris.enterprise.mymap.domain

import java.io.Serializable

/**
 * A postal address. The country decides how it is written: [Factory.create] makes a
 * [KoreaAddress], a [UsAddress] or a [DefaultAddress].
 */
abstract class Address(
    val city: String?,
    val countryCode: String?,
    val countryName: String?,
    val district: String?,
    val houseNumber: String?,
    val postalCode: String?,
    val street: String?,
    val text: String? = null
) : Serializable {

    abstract val streetAndNumber: String

    abstract val cityAndPostalCode: String

    abstract val streetPostalAndCity: String

    /** One line: street, postal code and city, else the address text. */
    val shortText: String
        get() = streetPostalAndCity.ifBlank { text.orEmpty() }

    /** Postal code and city, then the country name. */
    val cityPostalAndCountry: String
        get() = listOf(cityAndPostalCode, countryName.orEmpty()).filter { it.isNotBlank() }.joinToString(", ")

    /** Street and number, then postal code and city, on two lines or one; else the address text. */
    open fun getFormatted(withLineBreak: Boolean = true): String =
        listOf(streetAndNumber, cityAndPostalCode).filter { it.isNotBlank() }
            .joinToString(if (withLineBreak) "\n" else ", ")
            .ifBlank { text.orEmpty() }

    companion object Factory {

        /**
         * The state is taken from [state], else [region], else [fallbackState] (a response's own state
         * field).
         */
        @Suppress("LongParameterList")
        fun create(
            city: String? = null,
            countryCode: String? = null,
            countryName: String? = null,
            district: String? = null,
            houseNumber: String? = null,
            postalCode: String? = null,
            street: String? = null,
            state: String? = null,
            fallbackState: String? = null,
            region: String? = null,
            text: String? = null
        ): Address {
            val stateCode = state ?: region ?: fallbackState
            return when (countryCode?.uppercase()) {
                KOR_COUNTRY_CODE_TWO, KOR_COUNTRY_CODE_THREE -> KoreaAddress(
                    city, countryCode, countryName, district, houseNumber, postalCode, street,
                    text, stateCode, text
                )
                US_COUNTRY_CODE_TWO, US_COUNTRY_CODE_THREE -> UsAddress(
                    city, countryCode, countryName, district, houseNumber, postalCode, street,
                    text, stateCode
                )
                else -> DefaultAddress(city, countryCode, countryName, district, houseNumber, postalCode, street, text)
            }
        }
    }
}
