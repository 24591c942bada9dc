/*
 * Holds the sliding-sunroof parts of a sunroof view state; each part defaults to null, and the two
 * max-position configs stay null while the percentage control is hidden.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus

data class SlidingSunroofViewState(
    val rainSensorStatus: RainSensorStatus? = null,
    val maxSunroofPositionControlConfig: AdditionalControlConfig? = null,
    val pickerDialogConfig: PickerDialogConfig? = null
)
