/*
 * Holds the reply to a start-charging request: response status, code and message, the session
 * fields also found on a listed session, and the end time, country code and stop response code and
 * message. Gson's SerializedName maps endTime, evseId, startTime and totalEnergy onto differently
 * named properties. All fields are nullable with null defaults, so an absent key stays null. The
 * raw time strings become Dates only through the two computed properties below.
 */
package com.rallerio.mmcharge.backend.emsp1.model.chargingSession

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContentProvider
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

import java.util.Date

/**
 * A webservice response to a request to start charging.
 */
@JsonObject
data class EMSP1ChargingSessionStartResponse(
    val responseStatus: String? = null,
    val responseCode: Int? = null,
    val responseMessage: String? = null,
    val countryCode: String? = null,
    @SerializedName("endTime") val endTimeRaw: String? = null,
    @SerializedName("evseId") val cpoEvseId: String? = null,
    val grossPrice: Float? = null,
    val providerId: GenericEnum<EMSP1ContentProvider>? = null,
    val sessionId: String? = null,
    @SerializedName("startTime") val startTimeRaw: String? = null,
    val status: GenericEnum<EMSP1ChargingSessionStatus>? = null,
    val stopResponseCode: Int? = null,
    val stopResponseMessage: String? = null,
    @SerializedName("totalEnergy") val totalEnergyInKWh: Float? = null
) {

    /**
     * Recomputed on each read: null when startTimeRaw is null, otherwise the result of
     * DateFormatterUtil.parseInternetDate for that string.
     */
    val startTime: Date?
        get() = startTimeRaw?.let(DateFormatterUtil::parseInternetDate)

    /**
     * Follows the same rule as startTime, applied to endTimeRaw.
     */
    val endTime: Date?
        get() = endTimeRaw?.let(DateFormatterUtil::parseInternetDate)

}
