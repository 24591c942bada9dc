/*
 * Holds the name, address and map position of one fueling station, compared by value as a data
 * class.
 */
package com.ixtatia.ris.enterprise.mymap.domain.fueling

import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

data class FuelingStation(
    val name: String,
    val address: Address,
    val coordinates: GeoCoordinate
)
