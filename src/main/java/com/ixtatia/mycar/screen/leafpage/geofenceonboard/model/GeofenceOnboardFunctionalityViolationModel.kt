/*
 * Holds recorded violations of an onboard geofence function as serializable sealed records. The
 * base class stores the shared id, time, optional coordinate, area center and radius, and each
 * subtype adds its own fence id plus either a violation type or a speed threshold.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model

import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import java.io.Serializable

sealed class GeofenceOnboardFunctionalityViolationModel(
    val id: Int,
    val time: Int,
    val coordinate: GeoCoordinate?,
    val areaCoordinate: GeoCoordinate?,
    val areaRadius: Int?
) : Serializable {

    /**
     * These are plain classes, not data classes, so equality is by identity and there is no copy.
     */
    class AreaSurveillance(
        id: Int,
        time: Int,
        coordinate: GeoCoordinate?,
        areaCoordinate: GeoCoordinate?,
        areaRadius: Int?,
        val customerfenceId: Int,
        val violationType: GeofenceViolationType
    ) : GeofenceOnboardFunctionalityViolationModel(id, time, coordinate, areaCoordinate, areaRadius)

    class SpeedAlert(
        id: Int,
        time: Int,
        coordinate: GeoCoordinate?,
        areaCoordinate: GeoCoordinate?,
        areaRadius: Int?,
        val speedfenceId: Int,
        val speedAlertTreshold: Int
    ) : GeofenceOnboardFunctionalityViolationModel(id, time, coordinate, areaCoordinate, areaRadius)
}
