/*
 * Converts between the dot-separated dates picked on the history screen, Date objects, epoch
 * milliseconds and the date strings sent to and read from the server, passing each conversion to
 * TimeUtils.China with the held context. It also supplies the default range, which runs from one
 * year before the calendar's current day to that day, and the screen's localized messages.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.Calendar
import java.util.Date

class WallBoxChargeHistoryViewMapper(private val context: Context) {

    /**
     * Read once when the mapper is created and never refreshed, so both default dates stay tied to
     * that moment for the mapper's whole life.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Reparses a dot-separated picker date and emits it in the server's request format; the view
     * model does this for both range ends before every request.
     */
    fun getFormattedSendDateStr(dateStr: String): String {
        return TimeUtils.China.formatDateForServer(context, TimeUtils.China.parseDateWithDot(context, dateStr))
    }

    fun parseDateFromServer(dateStr: String): Date {
        return TimeUtils.China.parseDateFromServer(context, dateStr)
    }

    fun parseDatePickerSelected(dateStr: String): Date {
        return TimeUtils.China.parseDateWithDot(context, dateStr)
    }

    fun parseDatePickerSelectedTime(dateStr: String): Long {
        return TimeUtils.China.parseDateWithDot(context, dateStr).time
    }

    fun formatDateFromDatePicker(year: Int, month: Int, day: Int): String {
        return TimeUtils.China.formatDateFromDatePicker(context, year, month, day)
    }

    fun getDefaultStartDateStr(): String {
        // Same month and day one year earlier, with the zero-based Calendar month passed through
        // unchanged, the same form splitDate hands back.
        return formatDateFromDatePicker(
            calendar.get(Calendar.YEAR) - 1,
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    fun getDefaultEndDateStr(): String {
        return formatDateFromDatePicker(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    fun getHistoryDataErrorMessage(): String =
        context.getString(R.string.mystar_leafpage_wallbox_errorpopup_service_not_available)

    fun getHistoryDataEmptyMessage(): String =
        context.getString(R.string.mystar_leafpage_wallbox_charging_history_cell_empty_data_message)

    fun getPickDateErrorMessage(): String =
        context.getString(R.string.mystar_leafpage_wallbox_charging_history_time_confirmation_message)
}
