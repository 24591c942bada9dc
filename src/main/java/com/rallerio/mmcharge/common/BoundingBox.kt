/*
 * Turns a non-empty list of points into an axis-aligned latitude/longitude box whose four corners
 * are fixed once at construction from the extreme values. The center is recomputed from the full
 * point list on every read, using a spherical average rather than the corners.
 */
package com.rallerio.mmcharge.common

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

data class BoundingBox(private val coordinates: List<Coordinate2D>) {
    val leftTop: Coordinate2D
    val rightTop: Coordinate2D
    val leftBottom: Coordinate2D
    val rightBottom: Coordinate2D

    val center: Coordinate2D
        get() = center(coordinates)

    companion object {
        // Geographic midpoint: average of the coordinates as 3D unit vectors, converted back to lat/lon
        fun center(coordinates: List<Coordinate2D>): Coordinate2D {
            var x = 0.0
            var y = 0.0
            var z = 0.0
            for (coordinate in coordinates) {
                val latitude = coordinate.latitude * PI / 180
                val longitude = coordinate.longitude * PI / 180
                x += cos(latitude) * cos(longitude)
                y += cos(latitude) * sin(longitude)
                z += sin(latitude)
            }

            // The constructor rejects empty lists, so the center property never divides by a zero
            // count.
            val total = coordinates.size
            x /= total
            y /= total
            z /= total

            // Averaging (0,0) and (0,90) gives x=y=0.5 and z=0, so the longitude is
            // atan2(0.5,0.5)=45° and the value in centralSquareRoot is a latitude of 0°.
            val centralLongitude = atan2(y, x)
            val centralSquareRoot = atan2(z, sqrt(x * x + y * y))

            return Coordinate2D(centralSquareRoot * 180 / PI, centralLongitude * 180 / PI)
        }
    }

    init {
        if (coordinates.isEmpty())
            throw Exception("At least one coordinate needs to be specified to create a bounding box")

        val latitudes = coordinates.map { c -> c.latitude }
        val longitudes = coordinates.map { c -> c.longitude }

        // The !! cannot fail because the empty check above guarantees at least one value.
        val top = latitudes.maxOrNull()!!
        val bottom = latitudes.minOrNull()!!
        val left = longitudes.minOrNull()!!
        val right = longitudes.maxOrNull()!!

        // Corners take latitude first; points (10,5) and (20,-3) give leftTop (20,-3) and
        // rightBottom (10,5).
        this.leftTop = Coordinate2D(top, left)
        this.rightTop = Coordinate2D(top, right)
        this.leftBottom = Coordinate2D(bottom, left)
        this.rightBottom = Coordinate2D(bottom, right)
    }
}
