/*
 * Lists the two kinds of onboard geofence function, one per model subtype.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model

enum class GeofenceOnboardFunctionalityType {
    SPEED_ALERT, AREA_SURVEILLANCE
}
