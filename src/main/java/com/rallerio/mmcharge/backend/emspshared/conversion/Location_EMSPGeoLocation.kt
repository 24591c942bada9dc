/*
 * Builds an EMSP geo location from a Location by copying its coordinate's latitude and longitude
 * unchanged.
 */
package com.rallerio.mmcharge.backend.emspshared.conversion

import com.rallerio.mmcharge.backend.emspshared.model.EMSPGeoLocation
import com.rallerio.mmcharge.common.Location

fun Location.asEMSPGeoLocation() = EMSPGeoLocation(
    latitude = coordinate.latitude,
    longitude = coordinate.longitude
)
