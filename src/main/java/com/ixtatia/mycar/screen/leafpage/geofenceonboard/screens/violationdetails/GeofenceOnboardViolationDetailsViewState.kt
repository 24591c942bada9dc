/*
 * Holds the text shown in the violation detail dialog; null description or address fields mean
 * that line has no content.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violationdetails

data class GeofenceOnboardViolationDetailsViewState(
    val areaName: String,
    val title: String,
    val time: String,
    val description: String? = null,
    val addressStreet: String? = null,
    val addressCity: String? = null
)
