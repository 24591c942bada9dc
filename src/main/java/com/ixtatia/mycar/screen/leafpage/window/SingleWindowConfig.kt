/*
 * Bundles one window's state, its change picker config, a callback taking an Int and an enabled
 * flag.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig

data class SingleWindowConfig(
    val windowState: WindowState,
    val windowChangePopUpConfig: PickerDialogConfig,
    val onChangeSelected: (Int) -> Unit,
    val enabled: Boolean
)
