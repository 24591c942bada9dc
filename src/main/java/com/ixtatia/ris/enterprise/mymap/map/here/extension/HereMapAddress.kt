/*
 * Builds the app's Address from a HERE search address through Address.Factory.create, passing
 * state and text by name.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import com.ixtatia.ris.enterprise.mymap.domain.Address

fun com.here.android.mpa.search.Address.convertTo() = Address.Factory.create(city,countryCode,
        countryName, district,
        houseNumber, postalCode,
        street,
        state = state, text = text)
