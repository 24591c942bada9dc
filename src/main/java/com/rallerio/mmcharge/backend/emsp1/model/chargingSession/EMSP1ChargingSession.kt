/*
 * Holds one charging session read from JSON, with Gson's SerializedName mapping the keys evseId,
 * startTime and totalEnergy onto differently named properties. Every field is nullable and
 * defaults to null, so a missing key leaves it null. The start time is kept as the raw string and
 * becomes a Date only when read.
 */
package com.rallerio.mmcharge.backend.emsp1.model.chargingSession

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContentProvider
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

import java.util.Date

/**
 * A single charging session as retrieved from EMSP1.
 */
@JsonObject
data class EMSP1ChargingSession(
    @SerializedName("evseId") val cpoEvseId: String? = null,
    val providerId: GenericEnum<EMSP1ContentProvider>? = null,
    val sessionId: String? = null,
    @SerializedName("startTime") val startTimeRaw: String? = null,
    val status: GenericEnum<EMSP1ChargingSessionStatus>? = null,
    val grossPrice: Float? = null,
    @SerializedName("totalEnergy") val totalEnergyInKWh: Float? = null
) {

    /**
     * Parsed again on every access; a null startTimeRaw gives null without calling the parser.
     */
    val startTime: Date?
        get() = startTimeRaw?.let(DateFormatterUtil::parseInternetDate)

}
