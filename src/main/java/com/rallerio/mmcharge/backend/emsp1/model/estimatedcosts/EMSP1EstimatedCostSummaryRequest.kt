/*
 * Builds an estimated-cost summary request from a Gson location object: fromJsonObject extracts
 * the matching station, locationId, timeZone and provider id, and throws a BackendError.PricingApi
 * error for the first one missing.
 */
package com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.emsp1.model.extractProviderId
import com.rallerio.mmcharge.backend.emsp1.model.extractStation
import com.rallerio.mmcharge.backend.emsp1.model.extractString
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.JsonObject
import com.rallerio.mmcharge.common.chargingStation.StationId

@JsonObject
data class EMSP1EstimatedCostSummaryRequest(
    val ciamId: String,
    val providerId: String,
    @SerializedName("station") val stations: List<com.google.gson.JsonObject>,
    val timeZone: String,
    val locationId: String,
    val soc: String
) {
    companion object {
        fun fromJsonObject(
            jsonObject: com.google.gson.JsonObject,
            stationId: String,
            ciamId: String,
            soc: Int
        ): EMSP1EstimatedCostSummaryRequest {
            // The checks run in this order, so when several fields are missing, only the station
            // error is thrown.
            val chargingStation = jsonObject.extractStation(stationId)
                ?: throw BackendError.PricingApi.StationIdCouldNotBeFound(StationId(stationId))

            val locationId = jsonObject.extractString("locationId")
                ?: throw BackendError.PricingApi.CanNotCreateRequest("locationId of fetchLocationByLocationId is not set")

            val timeZone = jsonObject.extractString("timeZone")
                ?: throw BackendError.PricingApi.CanNotCreateRequest("timeZone of fetchLocationByLocationId is not set")

            // A missing provider id throws a fixed error object rather than one carrying a
            // message.
            val providerId = jsonObject.extractProviderId()
                ?: throw BackendError.PricingApi.ProviderIdCouldNotBeFound

            // The single found station is sent as a one-element list under the key station, and
            // soc becomes text, so 80 becomes "80".
            return EMSP1EstimatedCostSummaryRequest(
                ciamId = ciamId,
                providerId = providerId,
                stations = listOf(chargingStation),
                timeZone = timeZone,
                locationId = locationId,
                soc = soc.toString()
            )
        }
    }
}
