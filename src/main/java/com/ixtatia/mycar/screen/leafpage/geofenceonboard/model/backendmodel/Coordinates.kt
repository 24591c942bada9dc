/*
 * Holds a latitude and longitude pair where either value may be null.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel

data class Coordinates(
    val latitude: Double?,
    val longitude: Double?
)
