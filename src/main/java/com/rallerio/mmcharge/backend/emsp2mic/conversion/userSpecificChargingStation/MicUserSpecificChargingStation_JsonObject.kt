/*
 * Builds the JSON body for creating or changing a user-specific charging station from nested maps,
 * serialized through MicParser.gson into a JsonObject.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.google.gson.JsonObject
import com.rallerio.mmcharge.backend.emsp2mic.MicParser
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificAddress
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificLocalizedText
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificVisibilityStatusType
import com.rallerio.mmcharge.backend.emspshared.model.EMSPConnectorType
import com.rallerio.mmcharge.backend.emspshared.model.EMSPGeoLocation

internal fun generateUserSpecificChargingStationRequestBody(
    address: MicUserSpecificAddress?,
    geoLocation: EMSPGeoLocation,
    names: List<MicUserSpecificLocalizedText>?,
    maxConnectorPowerLevel: Int,
    connectorType: EMSPConnectorType,
    visibility: MicUserSpecificVisibilityStatusType
): JsonObject {
    // The address object is always present; when address is null each of its fields is null
    // instead.
    val jsonBody = mapOf(
        "addressGeoLocation" to mapOf(
            "address" to mapOf(
                "countryCode" to address?.countryCode,
                "city" to address?.city,
                "street" to address?.street,
                "zipCode" to address?.zipCode,
                "houseNumber" to address?.houseNumber
            ),
            "geoLocation" to mapOf(
                "latitude" to geoLocation.latitude,
                "longitude" to geoLocation.longitude
            ),
            "names" to names?.map {
                // Each text becomes a languageCode/name pair; an empty list is turned into null by
                // takeUnless, so no empty names array is produced.
                mapOf(
                    "languageCode" to it.languageCode,
                    "name" to it.name
                )
            }?.takeUnless { it.isEmpty() }
        ),
        "userSpecificCategory" to "HOME",
        "connector" to mapOf(
            "connectorType" to connectorType.emspConnector,
            "maxConnectorPowerLevel" to maxConnectorPowerLevel
        ),
        "visibility" to visibility.userSpecificVisibility
    )
    // asJsonObject holds because the top-level value is a map.
    return MicParser.gson.toJsonTree(jsonBody).asJsonObject
}
