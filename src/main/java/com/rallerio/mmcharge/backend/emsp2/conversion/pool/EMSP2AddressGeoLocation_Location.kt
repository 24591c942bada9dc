/*
 * Builds a Location from the nested geoLocation's latitude and longitude and ignores the other
 * address fields.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AddressGeoLocation
import com.rallerio.mmcharge.common.Location

fun EMSP2AddressGeoLocation.asLocation(): Location =
    Location(latitude = geoLocation.latitude, longitude = geoLocation.longitude)
