/*
 * Carries the page title, the row configs and a delete-all-in-progress flag.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violations

data class GeofenceOnboardViolationsViewState(
    val title: String,
    val violationsConfig: MutableList<GeofenceOnboardViolationConfig>,
    val isDeletingAll: Boolean
)
