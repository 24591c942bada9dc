/*
 * Translates a common authentication method to the EMSP2 enum, one branch per value; since the
 * when is an exhaustive expression, a new common method breaks compilation until it gets a branch.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.generic

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AuthenticationMethod
import com.rallerio.mmcharge.common.chargingStation.AuthenticationMethod

internal fun AuthenticationMethod.asEMSP2AuthenticationMethod(): EMSP2AuthenticationMethod {
    return when (this) {
        AuthenticationMethod.Rfid -> EMSP2AuthenticationMethod.Rfid
        AuthenticationMethod.RemoteStart -> EMSP2AuthenticationMethod.RemoteStart
        AuthenticationMethod.RemoteStartStop -> EMSP2AuthenticationMethod.RemoteStartStop
        AuthenticationMethod.RemoteQROnly -> EMSP2AuthenticationMethod.RemoteQROnly
        AuthenticationMethod.Iso15118 -> EMSP2AuthenticationMethod.Iso15118
        // The names differ here: ParkNChange on the common side maps to ParkAndCharge on the EMSP2
        // side.
        AuthenticationMethod.ParkNChange -> EMSP2AuthenticationMethod.ParkAndCharge
        AuthenticationMethod.Direct -> EMSP2AuthenticationMethod.Direct
        AuthenticationMethod.NoAuthentication -> EMSP2AuthenticationMethod.NoAuthentication
    }
}
