/*
 * Holds one zone's picker state. Its label and valueIndex can be changed in place, and on save the
 * callback receives the zone and an Int.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import com.ixtatia.mbcarkit.business.model.vehicle.TemperatureZone
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig

data class TemperatureZoneConfig(
    var label: String,
    var valueIndex: Int?,
    val dialogConfig: PickerDialogConfig,
    val dialogOnSaveCallback: (TemperatureZone, Int) -> (Unit)
)
