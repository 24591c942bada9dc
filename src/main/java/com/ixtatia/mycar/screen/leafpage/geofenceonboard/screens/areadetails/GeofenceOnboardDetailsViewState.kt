/*
 * Holds the area and its geofence list rows; each inner list is submitted as one adapter item.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areadetails

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.actionrow.ActionRowConfig
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel

data class GeofenceOnboardDetailsViewState(
    val area: GeofenceOnboardModel,
    val geofenceConfigs: List<List<ActionRowConfig>>
)
