/*
 * Immutable snapshot of the area-surveillance form, replaced through copy on each user change.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.areasurveillance

import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType

/**
 * Times are held both as minutes from midnight for saving and as formatted button labels for
 * display.
 */
data class GeofenceOnboardFunctionalityAreaSurveillanceViewState(
    val title: String,
    val violationType: GeofenceViolationType,
    val isAlwaysChecked: Boolean,
    val saveButtonLabel: String,
    val days: List<Int>,
    val minutesFrom: Int,
    val minutesTo: Int,
    val buttonLabelTimeFrom: String,
    val buttonLabelTimeTo: String
)
