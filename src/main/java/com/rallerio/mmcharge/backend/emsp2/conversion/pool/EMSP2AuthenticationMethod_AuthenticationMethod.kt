/*
 * Translates a parsed EMSP2 authentication method into the app's AuthenticationMethod and returns
 * null whenever there is no usable value.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AuthenticationMethod
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.AuthenticationMethod

fun GenericEnum<out EMSP2AuthenticationMethod>.asAuthenticationMethod(): AuthenticationMethod? =
    when (val value = this) {
        is GenericEnum.Some -> when (value.value) {
            // ParkAndCharge maps to the ParkNChange constant, spelled as it is named in the target
            // enum.
            EMSP2AuthenticationMethod.ParkAndCharge -> AuthenticationMethod.ParkNChange
            EMSP2AuthenticationMethod.Iso15118 -> AuthenticationMethod.Iso15118
            EMSP2AuthenticationMethod.Direct -> AuthenticationMethod.Direct
            EMSP2AuthenticationMethod.RemoteQROnly -> AuthenticationMethod.RemoteQROnly
            EMSP2AuthenticationMethod.RemoteStart -> AuthenticationMethod.RemoteStart
            EMSP2AuthenticationMethod.NoAuthentication -> AuthenticationMethod.NoAuthentication
            EMSP2AuthenticationMethod.Rfid -> AuthenticationMethod.Rfid
            EMSP2AuthenticationMethod.RemoteStartStop -> AuthenticationMethod.RemoteStartStop
            // An explicit Unknown gives null, just as Missing, Unmapped and Unparseable do, so
            // this never returns an unknown constant; for example, Some(Rfid) yields Rfid but
            // Some(Unknown) yields null.
            EMSP2AuthenticationMethod.Unknown -> null
        }
        is GenericEnum.Missing, is GenericEnum.Unmapped, is GenericEnum.Unparseable -> null
    }
