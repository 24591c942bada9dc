/*
 * Pairs a location type with a required geographic position and an optional postal address, as one
 * JSON object.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.emspshared.model.EMSPGeoLocation
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2AddressGeoLocation(
    val locationType: GenericEnum<EMSP2LocationType>,
    val address: EMSP2Address? = null,
    val geoLocation: EMSPGeoLocation,
) {
    companion object
}
