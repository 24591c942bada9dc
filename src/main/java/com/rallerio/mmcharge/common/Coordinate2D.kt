/*
 * Geographic point; construction throws when the latitude falls outside -90..90 or the longitude
 * outside -180..180, with the bounds themselves valid.
 */
package com.rallerio.mmcharge.common

data class Coordinate2D(
    val latitude: Double,
    val longitude: Double
) {
    init {
        if (latitude > 90 || latitude < -90) {
            throw Exception("latitude $latitude is out of range (-90..90).")
        }

        if (longitude > 180 || longitude < -180) {
            throw Exception("longitude $longitude is out of range (-180..180).")
        }
    }

    companion object
}
