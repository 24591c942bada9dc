/*
 * Supplies the localized title and button texts for the country picker dialog. Each text is read
 * from string resources through the context held by the StolenVehicleErrorViewMapper base class.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class ConfirmationStepOneViewMapper(context: Context) : StolenVehicleErrorViewMapper(context) {
    fun getDialogPickerTitle(): String = context.getString(R.string.mystar_leafpage_svh_confirmation_step_1_country_picker_title)
    fun getDialogPickerPositiveButton(): String = context.getString(R.string.mystar_leafpage_svh_confirmation_step_1_country_picker_set)
    fun getDialogPickerNegativeButton(): String = context.getString(R.string.mystar_leafpage_svh_confirmation_step_1_country_picker_cancel)
}
