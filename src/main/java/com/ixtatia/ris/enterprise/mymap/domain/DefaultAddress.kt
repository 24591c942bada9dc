/*
 * Builds display strings for an Address from its optional parts, skipping any that are null or
 * empty.
 */
package com.ixtatia.ris.enterprise.mymap.domain

class DefaultAddress(
    city: String?,
    countryCode: String?,
    countryName: String?,
    district: String?,
    houseNumber: String?,
    postalCode: String?,
    street: String?,
    addressText: String? = null
):
    Address(
        city,
        countryCode,
        countryName,
        district,
        houseNumber,
        postalCode,
        street,
        addressText
    )
{
    /**
     * Example: street "Main", house "5", postal "12345", city "Town" gives "Main 5, 12345 Town";
     * without postal it gives "Main 5, Town"; with only postal it gives "12345 " with its trailing
     * space.
     */
    override val streetPostalAndCity: String get()
    {
        val AddressSb = StringBuilder()
        if (streetAndNumber.length > 0) {
            AddressSb.append(streetAndNumber)
            if (postalCode.isNullOrEmpty()) {
                if (city.isNullOrEmpty() == false) {
                    AddressSb.append(", ")
                }
            }
            else{
                AddressSb.append(", ")
            }
        }

        if (postalCode.isNullOrEmpty() == false) {
            AddressSb.append(postalCode + " ")
        }

        if (city.isNullOrEmpty() == false) {
            AddressSb.append(city)
        }
        return AddressSb.toString()
    }

    override val streetAndNumber: String get()
    {
        val streetAndNumber = StringBuilder()
        if (street.isNullOrEmpty() == false) {
            // A trailing space remains when houseNumber is missing; the trim below removes it.
            streetAndNumber.append(street + " ")
        }
        if (houseNumber.isNullOrEmpty() == false) {
            streetAndNumber.append(houseNumber)
        }
        return streetAndNumber.toString().trim()
    }

    override val cityAndPostalCode: String get()
    {
        val cityLabel = StringBuilder()
        if (city.isNullOrEmpty() == false) {
            // Postal code appears only when a city is present, so postal alone yields an empty
            // string.
            if (!postalCode.isNullOrEmpty()) {
                cityLabel.append(postalCode + " ")
            }
            cityLabel.append(city)
        }
        return cityLabel.toString()
    }
}
