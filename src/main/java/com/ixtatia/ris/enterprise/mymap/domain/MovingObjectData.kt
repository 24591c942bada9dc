package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * Data container for properties of moving cars on the map.
 */
open class MovingObjectData(var heading: Double?, var coordinate: GeoCoordinate) {
}
