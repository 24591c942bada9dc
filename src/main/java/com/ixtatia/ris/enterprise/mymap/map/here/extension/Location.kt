/*
 * Builds the app's Location from a HERE search Location, copying the time zone and converting
 * address and coordinate.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import com.ixtatia.ris.enterprise.mymap.map.abstraction.Location

fun com.here.android.mpa.search.Location.convertTo(): Location {
    return Location(
        timeZone = this.timeZone,
        address = this.address.convertTo(),
        coordinate = this.coordinate.convertTo()
    )
}
