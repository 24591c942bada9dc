/*
 * Produces a copy of an existing ChargingSession in which every field carries over except
 * recentActivity, which is rebuilt from the stop response's code and the current time.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.chargingSession

import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStopResponse
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionActivity
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionState
import java.util.Calendar

/**
 * Copies the given session with a new activity: response code 103 means stopped, anything else completed.
 */
fun EMSP1ChargingSessionStopResponse.asChargingSession(chargingSession: ChargingSession): ChargingSession {
    // A null responseCode falls into the else branch, so null or 200 both give Completed, while
    // only 103 gives Stopped.
    val state = if (responseCode != null && responseCode == 103) ChargingSessionState.Stopped else ChargingSessionState.Completed

    // The session passed in is left untouched, and a new instance is returned.
    return ChargingSession(
        identifier = chargingSession.identifier,
        ciamId = chargingSession.ciamId,
        cpoEvseId = chargingSession.cpoEvseId,
        poolId = chargingSession.poolId,
        stationId = chargingSession.stationId,
        chargingProviderType = chargingSession.chargingProviderType,
        providerSessionId = chargingSession.providerSessionId,
        properties = chargingSession.properties,
        recentActivity = ChargingSessionActivity(state, Calendar.getInstance().time)
    )
}
