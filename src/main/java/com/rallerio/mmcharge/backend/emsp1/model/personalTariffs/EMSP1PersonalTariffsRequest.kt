/*
 * Builds the personal-tariffs request from a location JSON object: fromJsonObject extracts the
 * station, location id, time zone and provider id and adds the caller's ciamId.
 */
package com.rallerio.mmcharge.backend.emsp1.model.personalTariffs

import com.rallerio.mmcharge.backend.emsp1.model.extractProviderId
import com.rallerio.mmcharge.backend.emsp1.model.extractStation
import com.rallerio.mmcharge.backend.emsp1.model.extractString
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.JsonObject
import com.rallerio.mmcharge.common.chargingStation.StationId

@JsonObject
data class EMSP1PersonalTariffsRequest(
    val ciamId: String,

    val providerId: String,
    val stations: List<com.google.gson.JsonObject> = emptyList(),
    val timeZone: String,
    val locationId: String,
) {
    companion object {
        fun fromJsonObject(
            jsonObject: com.google.gson.JsonObject,
            stationId: String,
            ciamId: String,
        ): EMSP1PersonalTariffsRequest {
            // Lookups run in this order, so a missing station is reported before a missing
            // locationId, timeZone or providerId; any null throws a BackendError and no partial
            // request is returned.
            val stationData = jsonObject.extractStation(stationId)
                ?: throw BackendError.PricingApi.StationIdCouldNotBeFound(StationId(stationId))
            val locationId = jsonObject.extractString("locationId")
                ?: throw BackendError.PricingApi.CanNotCreateRequest("locationId of fetchLocationByLocationId is not set")
            val timeZone = jsonObject.extractString("timeZone")
                ?: throw BackendError.PricingApi.CanNotCreateRequest("timeZone of fetchLocationByLocationId is not set")
            val providerId = jsonObject.extractProviderId()
                ?: throw BackendError.PricingApi.ProviderIdCouldNotBeFound
            // Arguments are positional and must follow the constructor order; stations holds
            // exactly the one matched station object.
            return EMSP1PersonalTariffsRequest(
                ciamId,
                providerId,
                listOf(stationData),
                timeZone,
                locationId,
            )
        }

    }
}
