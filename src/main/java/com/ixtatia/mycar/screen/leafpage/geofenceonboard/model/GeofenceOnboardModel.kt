/*
 * Describes one onboard geofence as a named circle with a center, an integer radius and a nullable
 * id.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import java.io.Serializable

/**
 * Unless given, the status starts as PENDING and the functionalities list starts empty.
 */
data class GeofenceOnboardModel(
    val id: Int?,
    val name: String,
    val coordinate: GeoCoordinate,
    val radius: Int,
    val synchronizationStatus: GeofenceOnboardSynchronizationStatus = GeofenceOnboardSynchronizationStatus.PENDING,
    val functionalities: List<GeofenceOnboardFunctionalityModel> = mutableListOf()
) : Serializable
