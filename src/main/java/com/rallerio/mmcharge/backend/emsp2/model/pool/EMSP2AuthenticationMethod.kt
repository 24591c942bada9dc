/*
 * Lists the ways a charging session can be authorised, each tied to one JSON string through
 * rawValues, with Unknown as a fallback constant.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2AuthenticationMethod : JsonEnumRepresentation {
    Rfid,
    RemoteStartStop,
    RemoteStart,
    RemoteQROnly,
    Iso15118,
    ParkAndCharge,
    Direct,
    NoAuthentication,
    Unknown;

    /**
     * Returns a one-element array; ParkAndCharge maps to PARKNCHARGE rather than following the
     * snake-case pattern the other constants use.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Rfid -> "RFID"
                RemoteStartStop -> "REMOTE_START_STOP"
                RemoteStart -> "REMOTE_START"
                RemoteQROnly -> "REMOTE_QR_ONLY"
                Iso15118 -> "ISO_15118"
                ParkAndCharge -> "PARKNCHARGE"
                Direct -> "DIRECT"
                NoAuthentication -> "NO_AUTHENTICATION"
                Unknown -> "UNKNOWN"
            }
        )
}
