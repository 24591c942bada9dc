/*
 * Holds a mutable latitude and longitude pair that other map objects update in place. It measures
 * distance through Android's Location class, tests for the origin, formats itself from string
 * resources and checks exact equality.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.shared.R

import java.io.Serializable

data class GeoCoordinate(var latitude: Double = 0.0, var longitude: Double = 0.0): Serializable {

    /**
     * Wraps both points in throwaway android.location.Location objects and returns the distance
     * between them in meters as a Float.
     */
    fun distanceTo(coordinate: GeoCoordinate) = android.location.Location("")
        .apply {
            latitude = this@GeoCoordinate.latitude
            longitude = this@GeoCoordinate.longitude
        }
        .distanceTo(android.location.Location("")
        .apply {
            latitude = coordinate.latitude
            longitude = coordinate.longitude
        })

    /**
     * Copies the two values rather than keeping the argument, so later changes to the argument do
     * not carry over.
     */
    fun update(coordinate: GeoCoordinate) {
        latitude = coordinate.latitude
        longitude = coordinate.longitude
    }

    /**
     * Both defaults are 0.0, so a coordinate built with no arguments counts as the origin.
     */
    fun isOrigin() = latitude == 0.0 && longitude == 0.0

    fun printCoordinate(context: Context): String {

        return context.getString(R.string.format_geo_coordinate, latitude) +
            context.getString(R.string.geo_coordinate_separator) +
            context.getString(R.string.format_geo_coordinate, longitude)
    }

    /**
     * Returns a Boolean on exact double equality rather than an ordering.
     */
    fun compareTo(coordinate: GeoCoordinate): Boolean {

        return coordinate.latitude == latitude && coordinate.longitude == longitude
    }
}
