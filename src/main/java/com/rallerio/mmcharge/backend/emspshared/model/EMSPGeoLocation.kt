package com.rallerio.mmcharge.backend.emspshared.model

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * A position as both EMSP2 back ends send and take it.
 */
@JsonObject
data class EMSPGeoLocation(
    val latitude: Double,
    val longitude: Double
)
