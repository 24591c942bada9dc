/*
 * Authentication types that a station supports; ChargingStationData holds a list of them.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class ChargingStationAuthenticationType {
    Rfid,
    RemoteStartStop,
    RemoteStart,
    Iso15118,
    ParkNChange,
    Direct,
    NoAuthentication,
    RemoteQROnly;
}
