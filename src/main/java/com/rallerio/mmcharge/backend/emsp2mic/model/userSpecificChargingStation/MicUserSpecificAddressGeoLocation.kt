/*
 * JSON model pairing an optional address and optional localized names with a required geolocation.
 */
package com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emspshared.model.EMSPGeoLocation
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class MicUserSpecificAddressGeoLocation(
    val address: MicUserSpecificAddress? = null,
    val geoLocation: EMSPGeoLocation,
    val names: List<MicUserSpecificLocalizedText>?
) {
    /**
     * Only the first name is used; with two names the first one's name is returned, and null when
     * the list is null or empty.
     */
    val namesList: String?
        get() = names?.firstOrNull()?.name
}
