/*
 * Copies a common Address into the MIC user-specific address field by field, only renaming
 * countrycode, zipcode and housenumber to their camelCase MIC names.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificAddress
import com.rallerio.mmcharge.common.Address

internal fun Address.asMicUserSpecificAddress(): MicUserSpecificAddress =
    MicUserSpecificAddress(
        city = city,
        countryCode = countrycode,
        street = street,
        zipCode = zipcode,
        houseNumber = housenumber
    )
