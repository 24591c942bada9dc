package com.ixtatia.mbingresskit.common

/**
 * The countries in which users can register, as the user service lists them.
 */
data class Countries(
    val countries: List<Country> = emptyList()
)

data class Country(
    val countryCode: String = "",
    val countryName: String = "",
    val instance: CountryInstance? = null,
    val natconCountry: Boolean? = null,
    val locales: List<CountryLocale>? = null
)

/**
 * A language offered in a country, e.g. "de-DE".
 */
data class CountryLocale(
    val localeCode: String = "",
    val localeName: String? = null
)

/**
 * The back-end instance that serves the users of a country.
 */
enum class CountryInstance {
    ECE,
    AMAP,
    CN
}
