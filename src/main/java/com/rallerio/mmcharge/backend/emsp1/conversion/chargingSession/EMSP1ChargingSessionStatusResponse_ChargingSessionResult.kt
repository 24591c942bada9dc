package com.rallerio.mmcharge.backend.emsp1.conversion.chargingSession

import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStatusResponse
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import com.rallerio.mmcharge.common.chargingStation.CiamId

/**
 * Converts EMSP1ChargingSessionStatusResponse DTO to ChargingSessionResult
 *
 * @param ciamId ciamId of the user initiating the request
 */
fun EMSP1ChargingSessionStatusResponse.asChargingSessionResult(ciamId: CiamId): ChargingSessionResult {
    // An empty list yields NoActiveChargingSession rather than an error. Otherwise only the first
    // active session is converted and the rest are ignored.
    return if (activeSessions.isEmpty())
        ChargingSessionResult.NoActiveChargingSession
    else
        ChargingSessionResult.Result(activeSessions.first().asChargingSession(ciamId))
}
