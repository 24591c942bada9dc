/*
 * Builds a Poi from a location: an English-only title from cpoName, position and address from the
 * first address geo location, and details from asPoiDetails; throws if that entry or its
 * coordinates are missing.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Location
import com.rallerio.mmcharge.common.Poi

fun EMSP1Location.asPoi(): Poi {
    val addressGeoLocation = addressGeoLocations.firstOrNull()
    val geoLocation = addressGeoLocation?.geoLocation
    if (addressGeoLocation == null || geoLocation == null) throw Exception("No geo location set")
    return Poi(
        identifier = locationId,
        title = cpoName?.let { mapOf("en" to it) } ?: emptyMap(),
        location = geoLocation.asLocation(),
        details = asPoiDetails(),
        address = addressGeoLocation.address?.asAddress()
    )
}
