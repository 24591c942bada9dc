/*
 * Reverse of asMicUserSpecificAddress: copies the MIC address back into the common Address,
 * renaming camelCase fields to its lowercase ones.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificAddress
import com.rallerio.mmcharge.common.Address

internal fun MicUserSpecificAddress.asAddress() = Address(
    city = city,
    zipcode = zipCode,
    countrycode = countryCode,
    street = street,
    housenumber = houseNumber
)
