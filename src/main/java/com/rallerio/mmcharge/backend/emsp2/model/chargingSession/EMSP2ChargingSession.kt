/*
 * Models a charging session read from JSON, where Gson maps the keys id, cpoId and providerName
 * onto renamed properties. The current state sits beside a history of states, and extra key-value
 * pairs travel as a list.
 */
package com.rallerio.mmcharge.backend.emsp2.model.chargingSession

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Provider
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2ChargingSession(
    @SerializedName("id") val identifier: String,
    val ciamId: String,
    @SerializedName("cpoId") val cpoEvseId: String? = null,
    val cspoolId: String,
    val stationId: String,
    @SerializedName("providerName") val chargingProviderName: GenericEnum<EMSP2Provider>,
    val providerSessionId: String? = null,
    val currentState: EMSP2ChargingSessionState,
    val history: List<EMSP2ChargingSessionState> = listOf(),
    val properties: List<EMSP2Property> = listOf()
) {
    /**
     * The empty companion lets extension functions be declared on the type itself.
     */
    companion object;
}
