/*
 * Carries a stop-session reply as nullable status, code and message fields, each defaulting to
 * null.
 */
package com.rallerio.mmcharge.backend.emsp1.model.chargingSession

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1ChargingSessionStopResponse(
    val responseStatus: String? = null,
    val responseCode: Int? = null,
    val responseMessage: String? = null
)
