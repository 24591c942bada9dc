/*
 * Wraps a found ChargingSession, or a singleton marking that none is active.
 */
package com.rallerio.mmcharge.common.chargingSession

sealed class ChargingSessionResult {
    data class Result(val session: ChargingSession) : ChargingSessionResult()
    object NoActiveChargingSession : ChargingSessionResult()
}
