/*
 * Turns string resources and Duration values into the text for the charging-break duration picker
 * and the next-break card, using the Context given at construction. Most methods look up a single
 * string. mapToNextChargingBreak formats a time window with today or tomorrow labels and follows
 * the user's 12- or 24-hour setting.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class ChargingBreaksViewMapper(private val context: Context) {

    fun mapToDurationPickerTitle(): String = context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_title)

    fun mapToDurationPickerEditTitle(): String = context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_edit_title)

    fun mapToDurationPickerStartTimeLabel(): String = context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_starttime_label)

    fun mapToDurationPickerEndTimeLabel(): String = context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_endtime_label)

    fun mapToDurationPickerNegativeButton(): String = context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_cancel_button)

    fun mapToDurationPickerPositiveButton(): String = context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_save_button)

    fun mapToDurationPickerDeleteButton(): String =
        context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_deletechargingbreak_button)

    /**
     * Uses the same formatting as the list rows, but with labels shown (withTodayTomorrowLabel = true).
     */
    fun mapToNextChargingBreak(duration: Duration): String {
        // The 12- or 24-hour setting is read on each call, so a change to it appears the next time
        // a break is mapped.
        return TimeUtils.Duration.format(
            context = context,
            is24HourFormat = UnitProvider.is24HourFormat(),
            withTodayTomorrowLabel = true,
            duration = duration
        )
    }

    /**
     * Counterpart to mapToNextChargingBreak for the case where there is no Duration to format.
     */
    fun mapToNextChargingBreakNotSet(): String = context.getString(R.string.mystar_leafpage_chargingbreaks_nextchargingbreakcard_notset_label)
}
