/*
 * Latitude and longitude pair; each defaults to 0.0 when omitted.
 */
package com.ixtatia.mbbluetoothkit.ignition

data class LatLng(
        val latitude: Double = 0.0,
        val longitude: Double = 0.0
)
