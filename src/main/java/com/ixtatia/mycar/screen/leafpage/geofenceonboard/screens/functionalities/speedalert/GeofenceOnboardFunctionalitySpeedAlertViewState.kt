/*
 * Immutable snapshot of the speed-alert screen, which the view model replaces with a copy whenever
 * the picked index changes.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.speedalert

import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig

data class GeofenceOnboardFunctionalitySpeedAlertViewState(
    val title: String,
    val pickerDialogConfig: PickerDialogConfig,
    val saveButtonLabel: String,
    val displayValue: String,
    val currentIndex: Int
)
