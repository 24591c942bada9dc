/*
 * Copies each EMSP2Address field into the common Address, renaming zipCode to zipcode and
 * countryCode to countrycode.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Address
import com.rallerio.mmcharge.common.Address

fun EMSP2Address.asAddress(): Address = Address(
    street = street, storey = storey, zipcode = zipCode, city = city, countrycode = countryCode, state = state
)
