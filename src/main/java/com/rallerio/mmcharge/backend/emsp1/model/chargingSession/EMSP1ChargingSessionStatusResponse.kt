/*
 * Carries a charging-session status reply: nullable status, code and message fields, plus active
 * sessions that default to an empty list.
 */
package com.rallerio.mmcharge.backend.emsp1.model.chargingSession

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1ChargingSessionStatusResponse(
    val responseStatus: String? = null,
    val responseCode: Int? = null,
    val responseMessage: String? = null,
    val activeSessions: List<EMSP1ChargingSession> = listOf()
) {
    companion object
}
