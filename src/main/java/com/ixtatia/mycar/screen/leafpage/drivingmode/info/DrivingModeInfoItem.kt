/*
 * Pairs a driving mode's display info with its current state, forming the data for one list row.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.info

import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeInfo

data class DrivingModeInfoItem(val drivingModeInfo: DrivingModeInfo, val drivingModeState: DrivingModeState)
