/*
 * Lists the three sync states a geofence model can carry.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model

enum class GeofenceOnboardSynchronizationStatus {
    SYNCHRONISED,
    PENDING,
    FAILED
}
