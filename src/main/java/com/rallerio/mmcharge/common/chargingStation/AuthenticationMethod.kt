/*
 * Enumerates the ways a charging station can authorize or start charging.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class AuthenticationMethod {
    Rfid,
    RemoteStartStop,
    RemoteStart,
    RemoteQROnly,
    Iso15118,
    ParkNChange,
    Direct,
    NoAuthentication,
}
