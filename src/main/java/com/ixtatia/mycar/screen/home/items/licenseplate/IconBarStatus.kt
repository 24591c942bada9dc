/*
 * Immutable snapshot of everything the license plate icon bar displays, built in one step by
 * LicensePlateItemRepository.
 */
package com.ixtatia.mycar.screen.home.items.licenseplate

data class IconBarStatus(
    val showLockStatus: Boolean,
    val lockResources: VehicleLockResources,
    val isCharging: Boolean,
    val climateControlState: ClimateControlState?,
    val showEngineRunning: Boolean,
    val showParkingBrakeEngaged: Boolean
)
