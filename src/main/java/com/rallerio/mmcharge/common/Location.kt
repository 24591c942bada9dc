/*
 * Wraps one Coordinate2D as a location; the secondary constructor builds it from latitude and
 * longitude.
 */
package com.rallerio.mmcharge.common

data class Location(
    val coordinate: Coordinate2D,
) {
    @Suppress("unused")
    constructor(
        latitude: Double,
        longitude: Double,
    ) : this(Coordinate2D(latitude, longitude))

    companion object
}
