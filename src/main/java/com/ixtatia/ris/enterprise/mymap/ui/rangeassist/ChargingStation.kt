/*
 * Holds a charging station's position and order index, plus optional pool, station and EVSE ids.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

data class ChargingStation(
    var index: Int,
    var latLng: GeoCoordinate,
    var poolId: String? = null,
    var stationId: String? = null,
    var evseId: String? = null
)
