/*
 * Holds the top-left and bottom-right corner coordinates of a map bounding box.
 */
package com.ixtatia.mmparkinglib.shared.network.request

data class ParkingBoundingBoxRequest(
    var latitudeTopLeft: Double,
    var longitudeTopLeft: Double,
    var latitudeBottomRight: Double,
    var longitudeBottomRight: Double
)
