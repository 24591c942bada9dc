/*
 * Maps a wrapped EMSP1ChargingSessionStatus to a ChargingSessionState and wraps that state in a
 * ChargingSessionActivity stamped with the current time. Missing, Unmapped and Unparseable
 * wrappers throw a BackendError tagged with EMSP1ChargingSessionStatus, so the activity builder
 * fails the same way.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.chargingSession

import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStatus
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionActivity
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionState
import java.util.Calendar

/**
 * The timestamp is the moment of conversion, not a time taken from the response, so converting the
 * same status twice yields different times.
 */
fun GenericEnum<out EMSP1ChargingSessionStatus>.asChargingSessionActivity(): ChargingSessionActivity =
    ChargingSessionActivity(asChargingSessionState(), Calendar.getInstance().time)

/**
 * The inner when has no else branch, so a new EMSP1ChargingSessionStatus constant must get a
 * mapping here before the code compiles.
 */
fun GenericEnum<out EMSP1ChargingSessionStatus>.asChargingSessionState() =
    when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP1ChargingSessionStatus.Active -> ChargingSessionState.Active
            EMSP1ChargingSessionStatus.Inactive -> ChargingSessionState.Stopping
            EMSP1ChargingSessionStatus.Ready -> ChargingSessionState.WaitingForUser
            EMSP1ChargingSessionStatus.Initiated -> ChargingSessionState.Pending
            EMSP1ChargingSessionStatus.ChargingComplete -> ChargingSessionState.Stopped
            EMSP1ChargingSessionStatus.SessionComplete -> ChargingSessionState.Completed
        }

        is GenericEnum.Missing -> throw BackendError.createMissingError(EMSP1ChargingSessionStatus::class.java)
        is GenericEnum.Unmapped -> throw BackendError.createUnmappedError(
            EMSP1ChargingSessionStatus::class.java,
            rawString
        )

        is GenericEnum.Unparseable -> throw BackendError.createUnparseableError(EMSP1ChargingSessionStatus::class.java)
    }
