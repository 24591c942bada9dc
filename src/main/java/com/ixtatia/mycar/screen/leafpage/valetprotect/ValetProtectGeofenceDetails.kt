/*
 * Immutable value holding a geofence centre, active and seek-bar flags, a raw radius number
 * alongside ValetProtectRadius and DistanceUnit; editing is enabled unless stated otherwise.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

data class ValetProtectGeofenceDetails(
    val coordinates: GeoCoordinate,
    val isValetProtectActive: Boolean,
    val showSeekBar: Boolean,
    val radiusRawValue: Double,
    val valetProtectRadius: ValetProtectRadius,
    val unit: DistanceUnit,
    val isEditEnabled: Boolean = true
)
