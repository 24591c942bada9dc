/*
 * Copies latitude and longitude from a shared EMSPGeoLocation into a common Location unchanged.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emspshared.model.EMSPGeoLocation
import com.rallerio.mmcharge.common.Location

internal fun EMSPGeoLocation.asPoiLocation() = Location(
    latitude = latitude,
    longitude = longitude,
)
