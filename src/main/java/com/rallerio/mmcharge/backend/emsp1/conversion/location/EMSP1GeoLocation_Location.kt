/*
 * Copies latitude and longitude unchanged into the common Location.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1GeoLocation
import com.rallerio.mmcharge.common.Location

internal fun EMSP1GeoLocation.asLocation(): Location = Location(latitude, longitude)
