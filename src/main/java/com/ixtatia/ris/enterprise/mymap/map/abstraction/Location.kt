/*
 * Pairs a domain Address and a GeoCoordinate with an optional time zone.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import com.ixtatia.ris.enterprise.mymap.domain.Address

import java.util.TimeZone

data class Location(
    val timeZone: TimeZone?,
    val address: Address,
    val coordinate: GeoCoordinate
)
