/*
 * Copies an EMSP1 address field by field into the shared Address, only renaming fields and leaving
 * every value unchanged.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Address
import com.rallerio.mmcharge.common.Address

fun EMSP1Address.asAddress(): Address =
    Address(
        street = street,
        housenumber = houseNumber,
        storey = storey,
        zipcode = zipCode,
        city = city,
        countrycode = countryCode
    )
