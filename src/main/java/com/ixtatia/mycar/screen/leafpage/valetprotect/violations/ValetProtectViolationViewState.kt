/*
 * Carries a violation's time and coordinate together with a geofence given as a center and radius.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect.violations

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

data class ValetProtectViolationViewState(
    val violationTime: Long,
    val violationCoordinate: GeoCoordinate,
    val violationGeoFenceCenter: GeoCoordinate,
    val violationGeoFenceRadius: Float
)
