/*
 * Converts a domain Address into a MyStationAddress, turning each null field into an empty string.
 */
@file:JvmName("MyStationAddressKt")

package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

import com.ixtatia.ris.enterprise.mymap.domain.Address

fun Address.convert() = MyStationAddress(
    street = street.orEmpty(),
    houseNumber = houseNumber.orEmpty(),
    postalCode = postalCode.orEmpty(),
    city = city.orEmpty()
)
