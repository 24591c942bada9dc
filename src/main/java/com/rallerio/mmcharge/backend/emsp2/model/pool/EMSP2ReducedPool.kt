/*
 * Models a reduced pool record read from JSON, with its provider, location, type, availability,
 * station and EVSE counts, and a summary for each station.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * The JSON key "id" fills identifier, and nullable fields and lists carry Kotlin defaults, so code
 * that calls the constructor may leave them out.
 */
@JsonObject
data class EMSP2ReducedPool(
    @SerializedName("id") val identifier: String,
    val timeZone: String? = null,
    val contentProvider: EMSP2ContentProvider,
    val operator: EMSP2Operator? = null,
    val poolType: GenericEnum<EMSP2PoolType>,
    val taxes: List<EMSP2Tax> = emptyList(),
    val contacts: List<EMSP2Contact> = emptyList(),
    val addressGeoLocation: EMSP2AddressGeoLocation,
    val localizedNames: List<EMSP2LocalizedText> = emptyList(),
    val localizedDescriptions: List<EMSP2LocalizedText> = emptyList(),
    val stationCount: EMSP2AvailableCount,
    val stationsSummary: List<EMSP2StationSummary> = emptyList(),
    val availability: GenericEnum<EMSP2Availability>,
    val evseCount: EMSP2AvailableCount,
    val customerFeedback: EMSP2CustomerFeedback? = null,
    val eqRecommended: Boolean
) {
    /**
     * An empty companion gives a place to hang extension functions called on the class name.
     */
    companion object
}
