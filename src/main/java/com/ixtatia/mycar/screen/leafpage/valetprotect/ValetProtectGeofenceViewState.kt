/*
 * Holds everything the geofence dialog renders as one immutable value, with defaults describing
 * the state before details arrive: no coordinates, no radio labels, small radius, kilometres and
 * enabled buttons.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * Changed by replacing it whole or through copy, so observers see each change as a new value.
 */
data class ValetProtectGeofenceViewState(
    val rawRadiusValueConfig: AdditionalControlConfig = AdditionalControlConfig(),
    val coordinates: GeoCoordinate? = null,
    val vehicleLocation: GeoCoordinate? = null,
    val showRadioButtons: Boolean = false,
    val valetProtectRadius: ValetProtectRadius = ValetProtectRadius.SMALL,
    val unit: DistanceUnit = DistanceUnit.KM,
    val radioButtonValues: Triple<ValueWithUnit, ValueWithUnit, ValueWithUnit>? = null,
    val areRadioButtonsEnabled: Boolean = true,
    val isVehicleDriving: Boolean = false
)
