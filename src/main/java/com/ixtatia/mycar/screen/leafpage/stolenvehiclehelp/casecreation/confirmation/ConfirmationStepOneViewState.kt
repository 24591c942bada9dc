/*
 * Snapshot of the country picker: its dialog config, the chosen country name and code, and the
 * index to show.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig

data class ConfirmationStepOneViewState(
    val pickerDialogConfig: PickerDialogConfig,
    val selectedCountry: String?,
    val selectedCountryLanguageCode: String?,
    val currentIndex: Int
)
