/*
 * Builds the preview strings for the time and date dialog. The current time comes out in 12- or
 * 24-hour form, and the current date uses a pattern picked by DateFormatType. A null format gives
 * null. The time and date text come from TimeUtils, while the patterns and the AM/PM symbols come
 * from this context's string resources.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class TimeAndDateViewMapper(
    context: Context
) : BaseRcpViewMapper(context) {

    /**
     * For FORMAT_12 a time such as "9:41" becomes "9:41", then a space, then the am or pm string.
     */
    fun getFormattedTime(format: TimeFormatType?): String? =
        when (format) {
            // The meridian is left out here and appended localized
            TimeFormatType.FORMAT_12 -> getLocalizedMeridianString(TimeUtils.Format.time(context, false, skipAmPm = true))
            TimeFormatType.FORMAT_24 -> TimeUtils.Format.time(context, true)
            null -> null
        }

    /**
     * TimeUtils.Current.isAM() decides between the am and pm resources.
     */
    private fun getLocalizedMeridianString(formattedString: String): String =
        formattedString + EMPTY_SPACE + context.getString(if (TimeUtils.Current.isAM()) R.string.mystar_leafpage_time_and_date_symbol_am else R.string.mystar_leafpage_time_and_date_symbol_pm)

    /**
     * Each pattern is read from a string resource, so localized resources can change the date
     * layout without changing this mapping.
     */
    fun getFormattedDate(format: DateFormatType?): String? =
        when (format) {
            DateFormatType.DD_MM_YYYY_DOT -> TimeUtils.Format.dateWithPattern(context.getString(R.string.date_format_dd_MM_yyyy_dot))
            DateFormatType.DD_MM_YYYY_SLASH -> TimeUtils.Format.dateWithPattern(context.getString(R.string.date_format_dd_MM_yyyy_slash))
            DateFormatType.MM_DD_YYYY_SLASH -> TimeUtils.Format.dateWithPattern(context.getString(R.string.date_format_MM_dd_yyyy_slash))
            DateFormatType.YYYY_MM_DD_SLASH -> TimeUtils.Format.dateWithPattern(context.getString(R.string.date_format_yyyy_MM_dd_slash))
            DateFormatType.YYYY_MM_DD_DASH -> TimeUtils.Format.dateWithPattern(context.getString(R.string.date_format_yyyy_MM_dd_dash))
            null -> null
        }

    companion object {
        private const val EMPTY_SPACE = " "
    }
}
