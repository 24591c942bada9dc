/*
 * Turns an intent's data string holding a decimal latitude,longitude pair into an Address by
 * reverse geocoding it. The base class calls getFromGeoCoder, which passes non-blank data to
 * parseCoordinates and asks the geocoder for at most one result. Any parse failure yields null,
 * which the base class reports as a geocoder error.
 */
package com.ixtatia.mbrs.sendtocar.location.parsers

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import com.ixtatia.mbcommonkit.utils.ifNotNull
import java.util.regex.Pattern

/**
 * [GeocoderIntentLocationParser] implementation for parsing coordinates within intent data (see [Intent.getDataString]).
 */
class CoordinateGeocoderIntentLocationParser(context: Context) : GeocoderIntentLocationParser(context) {

    /**
     * Must match the whole string: a prefix without digits or hyphens, then two decimals with no
     * space around the comma. For example, "geo:48.1,11.5?z=10" gives 48.1 and 11.5, while
     * "geo:48,11" does not match.
     */
    private val geoPattern = Pattern.compile("[\\D&&[^\\-]]*(-*\\d+\\.\\d+),(-*\\d+\\.\\d+).*")

    override fun getFromGeoCoder(geocoder: Geocoder, intent: Intent): Address? {
        return intent.dataString
            ?.takeIf { it.isNotBlank() }
            ?.let {
                parseCoordinates(it)?.let { coordinates ->
                    geocoder.getFromLocation(coordinates.lat, coordinates.long, 1).firstOrNull()
                }
            }
    }

    private fun parseCoordinates(data: String): LatLng? {
        val matcher = geoPattern.matcher(data)
        return if (matcher.matches() && matcher.groupCount() >= 2) {
            val lat = matcher.group(1)?.toLatitude()
            val long = matcher.group(2)?.toLongitude()

            // The first group is taken as latitude and the second as longitude; they are never swapped.
            ifNotNull(lat, long) { l1, l2 ->
                LatLng(l1, l2)
            }
        } else {
            null
        }
    }

    /**
     * A value outside the range gives null, so "91.0" makes parseCoordinates return null.
     */
    private fun String.toLatitude(): Double? = toDoubleOrNull()?.takeIf { it in MIN_LAT_DEGREE..MAX_LAT_DEGREE }

    private fun String.toLongitude(): Double? = toDoubleOrNull()?.takeIf { it in MIN_LONG_DEGREE..MAX_LONG_DEGREE }

    private data class LatLng(val lat: Double, val long: Double) {
        override fun toString(): String = "LatLng(lat=$lat, long=$long)"
    }

    companion object {
        private const val MAX_LAT_DEGREE = 90.0
        private const val MIN_LAT_DEGREE = -90.0
        private const val MAX_LONG_DEGREE = 180.0
        private const val MIN_LONG_DEGREE = -180.0
    }
}
