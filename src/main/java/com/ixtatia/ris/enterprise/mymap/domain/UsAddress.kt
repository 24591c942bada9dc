/*
 * Formats an address in US style, with the house number before the street, then city, state code
 * and postal code. The three computed strings build on each other: streetPostalAndCity reuses
 * streetAndNumber and repeats the city, state and postal steps of cityAndPostalCode. Each part is
 * appended only when it is non-null and non-empty, and its own separator is appended with it, so
 * an absent part leaves no separator of its own.
 */
package com.ixtatia.ris.enterprise.mymap.domain

/**
 * stateCode is the only value added to Address, and it always sits between city and postal code in
 * the output.
 */
class UsAddress(
    city: String?,
    countryCode: String?,
    countryName: String?,
    district: String?,
    houseNumber: String?,
    postalCode: String?,
    street: String?,
    addressText: String? = null,
    private val stateCode: String?
) : Address(city, countryCode, countryName, district, houseNumber, postalCode, street, addressText) {
    /**
     * Example: houseNumber 12 and street Main St give 12 Main St, and the trim removes the
     * trailing space when only the number is present.
     */
    override val streetAndNumber: String
        get() {
            val stringBuilder = StringBuilder()
            if (houseNumber?.isNotEmpty() == true) {
                stringBuilder.append(houseNumber + " ")
            }
            if (street?.isNotEmpty() == true) {
                stringBuilder.append(street.toString())
            }
            return stringBuilder.toString().trim()
        }

    /**
     * Example: city Boston, stateCode MA and postalCode 02101 give Boston, MA 02101.
     */
    override val cityAndPostalCode: String
        get() {
            val stringBuilder = StringBuilder()
            if (city?.isNotEmpty() == true) {
                stringBuilder.append(city + ", ")
            }
            if (stateCode?.isNotEmpty() == true) {
                stringBuilder.append(stateCode + " ")
            }
            if (postalCode?.isNotEmpty() == true) {
                stringBuilder.append(postalCode.toString())
            }
            return stringBuilder.toString()
        }

    override val streetPostalAndCity: String
        get() {
            val stringBuilder = StringBuilder()
            if (streetAndNumber.isNotEmpty()) {
                stringBuilder.append(streetAndNumber)
                // A comma follows the street whenever a postal code exists. Without one, it is
                // added only if a city or state code follows.
                if (postalCode.isNullOrEmpty()) {
                    if (city?.isNotEmpty() == true || stateCode?.isNotEmpty() == true) {
                        stringBuilder.append(", ")
                    }
                } else {
                    stringBuilder.append(", ")
                }
            }
            // These steps match cityAndPostalCode, so a full address yields 12 Main St, Boston, MA
            // 02101.
            if (city?.isNotEmpty() == true) {
                stringBuilder.append(city + ", ")
            }
            if (stateCode?.isNotEmpty() == true) {
                stringBuilder.append(stateCode + " ")
            }
            if (postalCode?.isNotEmpty() == true) {
                stringBuilder.append(postalCode.toString())
            }
            return stringBuilder.toString()
        }
}
