package com.ixtatia.mycar.screen.leafpage.wallbox

import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingDetail

/**
 * The user's wall box in the user bundle: its id, state (see Status), energy, firmware version,
 * fault and the running charging.
 */
data class WallBoxDetail(
    val id: String?,
    val status: Int?,
    val energy: Int?,
    val currentVersion: String?,
    val faultInfo: FaultInfo?,
    val chargingDetail: ChargingDetail?
)
