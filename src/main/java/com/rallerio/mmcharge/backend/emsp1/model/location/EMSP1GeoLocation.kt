package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * The position of an EMSP1 location.
 */
@JsonObject
data class EMSP1GeoLocation(
    val latitude: Double,
    val longitude: Double
)
