/*
 * Holds the functionality rows that the link screen displays.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalitylink

data class GeofenceOnboardFunctionalityLinkViewState(
    val functionalities: List<GeofenceOnboardFunctionalityItemConfig>
)
