/*
 * Bundles one roller blind's current state, its picker dialog config, an Int selection callback
 * and an enabled flag.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds

import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig

data class SunroofRollerBlindConfig(
    val rollerBlindState: SunroofRollerBlindState,
    val rollerBlindChangePopUpConfig: PickerDialogConfig,
    val onChangeSelected: (Int) -> Unit,
    val enabled: Boolean
)
