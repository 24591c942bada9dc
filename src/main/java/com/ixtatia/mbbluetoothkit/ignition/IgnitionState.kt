/*
 * Ignition states of the vehicle, mapped from broadcast action strings. mapFromIntent matches the
 * whole string exactly, so any other value, including one that differs only in case, gives
 * UNKNOWN.
 */
package com.ixtatia.mbbluetoothkit.ignition

enum class IgnitionState {
    OFF,
    ON,
    CLOSE_SOCKET,
    ACC,
    LOCK,
    UNKNOWN;

    companion object {
        fun mapFromIntent(intentVal : String): IgnitionState {
            return when (intentVal) {
                "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ON" -> ON
                "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_OFF" -> OFF
                "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.IGN_CLOSE_SOCKET" -> CLOSE_SOCKET
                "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ACC" -> ACC
                "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_LOCK" -> LOCK
                else -> UNKNOWN
            }
        }
    }
}
