/*
 * Ignition state together with two positions, either of which may be null.
 */
package com.ixtatia.mbbluetoothkit.ignition

data class IgnitionStateInfo(
        val state: IgnitionState,
        val carLastKnownLocation: LatLng?,
        val currentHuDestination: LatLng?
)
