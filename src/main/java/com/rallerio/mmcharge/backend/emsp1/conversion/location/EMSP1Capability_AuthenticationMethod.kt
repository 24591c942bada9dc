/*
 * Translates a parsed EMSP1 capability into the shared authentication method, returning null when
 * the capability has no authentication meaning or the raw value was missing, unrecognised or
 * unparseable.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Capability
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.AuthenticationMethod

fun GenericEnum<EMSP1Capability>.asAuthenticationMethod(): AuthenticationMethod? {
    return when (this) {
        is GenericEnum.Some -> when (value) {
            // Only these four capabilities carry over; every other capability falls through to
            // else and yields null.
            EMSP1Capability.Iso15118 -> AuthenticationMethod.Iso15118
            EMSP1Capability.Rfid -> AuthenticationMethod.Rfid
            EMSP1Capability.Direct -> AuthenticationMethod.Direct
            EMSP1Capability.RemoteStartStop -> AuthenticationMethod.RemoteStartStop
            else -> null
        }
        is GenericEnum.Missing -> null
        is GenericEnum.Unmapped -> null
        is GenericEnum.Unparseable -> null
    }
}
