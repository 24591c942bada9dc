/*
 * Turns charging-summary values into display strings through the given Context. Titles, the
 * placeholder and dialog texts come from string resources, while values with units and durations
 * are formatted by shared utilities.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

class WallBoxChargingSummaryViewMapper(
    private val context: Context
) {

    fun mapTextUnknown(): String = context.getString(R.string.placeholder_value)

    fun getEnergyAdditionalControlTitle(): String =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_energy)

    fun getTimeAdditionalControlTitle(): String =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_start_time)

    fun getDurationAdditionalControlTitle(): String =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_duration)

    /**
     * Passes this mapper's Context to valueWithUnit, so callers need no Context of their own.
     */
    fun mapValueWithUnit(value: String, unit: Enum<*>): String = valueWithUnit(context, value, unit)

    /**
     * A null duration is passed through unchanged, so how it is shown is left to TimeUtils.
     */
    fun mapToDurationDisplayValue(duration: Int?): String = TimeUtils.China.formatTimeInMinutes(context, duration)

    fun getRemindDialogTitle(): String =
        context.getString(R.string.mystar_leafpage_wallbox_infopopup_remind_title)

    fun getErrorInfoDialogContentValue(): String =
        context.getString(R.string.mystar_leafpage_wallbox_errorpopup_service_not_available)

    fun getInfoDialogNegativeButton(): String =
        context.getString(R.string.mystar_leafpage_wallbox_dialogue_ok_title)
}
