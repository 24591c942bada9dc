/*
 * Checks whether merchant coordinates can be used and turns them into a GeoCoordinate.
 */
package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

inline fun GeoCoordinates.isValid(block: (GeoCoordinate) -> Unit) {
    // The block runs only after this check passes, and the non-null assertions below depend on it.
    if (isValid()) {
        block(
            GeoCoordinate(
                latitude!!, longitude!!
            )
        )
    }
}

fun GeoCoordinates.isValid(): Boolean {
    // A zero on either axis also counts as invalid, so (0.0, 13.4) is rejected just like a null
    // value.
    return latitude != null
            && longitude != null
            && latitude != 0.0
            && longitude != 0.0
}
