package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * Data container for properties of moving vehicles on the map.
 */
class MovingVehicleData(heading: Double?, coordinate: GeoCoordinate, var updatedAt: Long? = null,
                        var isDriving: Boolean = false,
                        var currentIgnitionState: IgnitionState? = null)
    : MovingObjectData(heading, coordinate)
