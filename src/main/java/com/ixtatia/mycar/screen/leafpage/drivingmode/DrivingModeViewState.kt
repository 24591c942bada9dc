/*
 * Immutable UI snapshot built on each status update: activation flag, optional footnote and info
 * items.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import com.ixtatia.mycar.screen.leafpage.drivingmode.info.DrivingModeInfoItem

data class DrivingModeViewState(
    val isActivated: Boolean,
    val footnoteText: String?,
    val drivingModeInfoList: List<DrivingModeInfoItem>
)
