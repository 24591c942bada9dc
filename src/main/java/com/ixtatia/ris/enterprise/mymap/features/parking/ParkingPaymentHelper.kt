/*
 * Turns parking timestamp strings and millisecond durations into display text and raw millisecond
 * values for parking screens. arrivalDate and departureDate parse timestamps with a date pattern
 * from resources in UTC, and a null string stands for the current time. Durations are split into
 * hours, minutes and seconds with TimeUnit and joined with unit words taken from string resources.
 * Some methods return plain milliseconds instead of text, measured against
 * System.currentTimeMillis.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.content.Context
import android.text.format.DateUtils
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ParkingPaymentHelper(private val context: Context) {

    /**
     * For example, 10:00 to 12:00 gives 120 minutes; 120 % 60 is 0, so the minutes part is
     * skipped.
     */
    fun getParkingDurationTime(arrivalTime: String?, departureTime: String?): String {
        return TimeUtils.Format.narrowedTimeString(
            context.resources,
            getParkingDuration(arrivalTime, departureTime).toInt(),
            abbreviatedTimeUnits = true, skipMinutes = isMinutesNotAvailable(getParkingDuration(arrivalTime, departureTime).toInt())
        )
    }

    fun getParkingDurationText(arrivalTime: String?): String {
        return context.getString(
            R.string.mystar_map_search_categories_parking_onstreet_payment_start_time,
            getArrivalTime(arrivalTime)
        ).format()
    }

    fun getParkingMaxDurationText(minutes: Int): String {
        return context.getString(
            R.string.mystar_parking_payment_start_success_message_max_duration,
            getParkingMaxDuration(minutes)
        ).format()
    }
    /**
     * The list is joined one entry per line and inserted into the localized template.
     */
    fun getParkingPayableTime(payableTime: List<String>): String {
        return context.getString(
            R.string.mystar_parking_garage_payable_time_info_popup_charged_parking_time,
            formatPayableTime(payableTime)
        ).format()
    }

    // Joins the entries line by line
    private fun formatPayableTime(payableTime: List<String>): String = buildString {
        // index + 1 differs from 1 for every index but 0, so a newline goes before each entry
        // except the first. For example, ["Mon-Fri 08-18", "Sat 09-14"] gives "Mon-Fri 08-18\nSat
        // 09-14". An empty list gives an empty string.
        payableTime.mapIndexed { index, item ->
            val needsLineBreak = index + 1 != ParkingPaymentHelper.INDEX_ONE
            if (needsLineBreak) {
                append(ParkingPaymentHelper.NEW_LINE)
            }
            append(item)
        }
    }

    /**
     * Returns elapsed milliseconds, not text; a null arrival parses as now and gives about 0.
     */
    fun getParkingActiveSessionDurationText(arrivalTime: String?) =
        getCurrentTimeInMillis() - arrivalDate(arrivalTime).time

    fun getArrivalTime(arrivalTime: String?) = getFormattedDate(arrivalDate(arrivalTime))

    fun getDepartureTime(departureTime: String?) = getFormattedDate(departureDate(departureTime))

    fun getTimeDifference(arrivalTime: String?) = findTimeDifference(arrivalDate(arrivalTime))

    /**
     * Moves the arrival back by the two-hour grace period, which is 7,200,000 ms.
     */
    fun getAvpArrivalTime(arrivalTime: String?) =
        arrivalDate(arrivalTime).time - AVP_GRACE_ARRIVAL_TIME_IN_MILLIS

    fun getAvpDepartureTime(departureTime: String?) = departureDate(departureTime).time

    fun getAvpEstimatedTime(arrivalTime: String?) = arrivalDate(arrivalTime).time

    /**
     * For example, 3,725,000 ms gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3720 = 5, so
     * the result is "1 h" + " 2 min" + " 5 s" using the resource words. Zero hours or minutes are
     * left out, but seconds are always appended.
     */
    fun getEstimatedTimeOfArrival(millisUntilFinished: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        return buildString {
            if (hours > ParkingPaymentHelper.ZERO) {
                append(getHourText(hours))
            }
            if (minutes > ParkingPaymentHelper.ZERO) {
                append(getMinutesText(minutes))
            }
            append(getSecondsText(seconds))
        }
    }

    /**
     * For example, 150 minutes gives hours 2 and minutes 30, so the result is "2" + format_hour +
     * " " + "30" + format_meter. An input of 0 gives an empty string.
     */
    private fun getParkingMaxDuration(timeInMinutes: Int): String {
        val millis = TimeUnit.MINUTES.toMillis(timeInMinutes.toLong())
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
        return maxDurationHourText(hours) + maxDurationMinutesText(minutes)
    }

    private fun maxDurationHourText(timeInHours: Long) = if (timeInHours > ParkingPaymentHelper.ZERO) {
        timeInHours.toString() + context.getString(R.string.format_hour) + ParkingPaymentHelper.SPACE
    } else {
        ""
    }

    private fun maxDurationMinutesText(timeInHours: Long) = if (timeInHours > ParkingPaymentHelper.ZERO) {
        timeInHours.toString() + context.getString(R.string.format_meter)
    } else {
        ""
    }

    /**
     * Builds an hours:minutes clock. For example, 5,400,000 ms gives 1 hour and 30 minutes. Zero
     * parts fall back to "00:" and "00". The unit suffix is the hour word when hours > 0 and the
     * minute word otherwise.
     */
    private fun getOngoingParkingDuration(
        millisUntilFinished: Long,
        isUnitRequired: Boolean
    ): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
            TimeUnit.HOURS.toMinutes(hours)
        return buildString {
            append(getOnGoingHourText(hours))
            append(getOnGoingMinutesText(minutes))
            if (isUnitRequired) {
                append(getTimeUnit(hours, minutes))
            }
        }
    }

    private fun getOnGoingHourText(timeInHours: Long) = if (timeInHours > ParkingPaymentHelper.ZERO) {
        (context.getString(R.string.parking_duration_number_format, timeInHours)).format() + ParkingPaymentHelper.COLON
    } else {
        ParkingPaymentHelper.ZERO_COLON
    }

    private fun getOnGoingMinutesText(timeInHours: Long) = if (timeInHours > ParkingPaymentHelper.ZERO) {
        context.getString(R.string.parking_duration_number_format, timeInHours).format()
    } else {
        ParkingPaymentHelper.ZERO_TIME_FORMAT
    }

    private fun getTimeUnit(hours: Long, minutes: Long) = if (hours > ParkingPaymentHelper.ZERO) {
        ParkingPaymentHelper.SPACE + context.getString(R.string.format_hour)
    } else {
        ParkingPaymentHelper.SPACE + context.getString(R.string.format_minute)
    }

    /**
     * The arrivalTime argument is passed on as the duration in milliseconds to split. The flag
     * selects both the outer template and whether the unit word is appended.
     */
    fun getOngoingParkingDurationText(arrivalTime: Long, isLabelRequired: Boolean): String {
        return if (isLabelRequired) {
            context.getString(
                R.string.mystar_map_search_categories_parking_payment_duration,
                getOngoingParkingDuration(arrivalTime, isLabelRequired)
            ).format()
        } else {
            context.getString(
                R.string.parking_duration_format,
                getOngoingParkingDuration(arrivalTime, isLabelRequired)
            ).format()
        }
    }

    /**
     * Compares whole minutes only. For example, 1,000 ms and 59,999 ms both truncate to 0 and
     * count as the same.
     */
    fun isParkingDurationNotSame(currentDuration: Long, lastParkingDuration: Long) =
        TimeUnit.MILLISECONDS.toMinutes(currentDuration) != TimeUnit.MILLISECONDS.toMinutes(
            lastParkingDuration
        )

    private fun getHourText(hour: Long) =
        "$hour${ParkingPaymentHelper.SPACE}${context.getString(R.string.mycar_leafpage_journeys_line_travel_time_hours)}"

    private fun getMinutesText(minutes: Long) =
        "${ParkingPaymentHelper.SPACE}$minutes${ParkingPaymentHelper.SPACE}${context.getString(R.string.mycar_common_plural_minutes)}"

    private fun getSecondsText(seconds: Long) =
        "${ParkingPaymentHelper.SPACE}$seconds${ParkingPaymentHelper.SPACE}${context.getString(R.string.mycar_common_plural_seconds)}"

    fun getCurrentTimeInMillis() = System.currentTimeMillis()

    /**
     * A positive result means futureDate is still ahead of now.
     */
    private fun findTimeDifference(futureDate: Date) = futureDate.time - getCurrentTimeInMillis()

    // Duration between arrival and departure in minutes
    private fun getParkingDuration(arrivalTime: String?, departureTime: String?) =
        (departureDate(departureTime).time - arrivalDate(arrivalTime).time) /
            ParkingPaymentHelper.ONE_MINUTE_TO_MILLISECONDS

    /**
     * Today's times read as the "today" word, ", " and the time. Any other day uses a full date
     * and time pattern chosen by the 24-hour setting.
     */
    private fun getFormattedDate(date: Date) = if (DateUtils.isToday(date.time)) {
        getParkingTimeToday() + ParkingPaymentHelper.COMMA_SEPARATOR + getParkingTime(date.time)
    } else {
        getParkingDateTime(date.time)
    }

    private fun getParkingTimeToday() =
        context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)

    private fun getParkingTime(time: Long) = TimeUtils.Format.zonedTime(
        context,
        UnitProvider.is24HourFormat(),
        time
    )

    private fun getParkingDateTime(time: Long) = TimeUtils.Format.parseDateAndTime(
        context,
        getDateAndTimeFormat(),
        time
    )

    private fun getDateAndTimeFormat() =
        if (UnitProvider.is24HourFormat()) {
            R.string.date_format_dd_MM_yyyy_comma_kk_mm_dot_24h
        } else {
            R.string.date_format_dd_MM_yyyy_comma_kk_mm_dot_12h
        }

    /**
     * With isTimeZone left at true, the string is read as UTC. When it is false, null is passed as
     * the zone, and parseDate decides how to treat that.
     */
    private fun departureDate(departureTime: String?, isTimeZone: Boolean = true): Date =
        if (departureTime == null) Date() else TimeUtils.Format.parseDate(
            context.getString(R.string.date_format_yyyy_MM_dd_T_HH_mm_ss),
            departureTime,
            if (isTimeZone) {
                TimeZone.getTimeZone(ParkingPaymentHelper.TIMEZONE_UTC)
            } else {
                null.also {}
            }
        )

    private fun arrivalDate(arrivalTime: String?, isTimeZone: Boolean = true): Date =
        if (arrivalTime == null) Date() else TimeUtils.Format.parseDate(
            context.getString(R.string.date_format_yyyy_MM_dd_T_HH_mm_ss),
            arrivalTime,
            if (isTimeZone) {
                TimeZone.getTimeZone(ParkingPaymentHelper.TIMEZONE_UTC)
            } else {
                null.also {}
            }
        )

    /**
     * Also true for 0, so zero-length durations skip the minutes part as well.
     */
    private fun isMinutesNotAvailable(minutes: Int) = (minutes % 60 == 0)

    companion object {

        private const val AVP_GRACE_ARRIVAL_HOURS = 2L
        // 2 * 60 * 60 * 1000 = 7,200,000 ms.
        private const val AVP_GRACE_ARRIVAL_TIME_IN_MILLIS = AVP_GRACE_ARRIVAL_HOURS * 60 * 60 * 1000L
        // An Int constant. Dividing the Long millisecond difference by it truncates toward zero,
        // so partial minutes are dropped.
        private const val ONE_MINUTE_TO_MILLISECONDS = 60000
        private const val SPACE = " "
        private const val ZERO = 0
        private const val COLON = ":"
        private const val ZERO_COLON = "00:"
        private const val ZERO_TIME_FORMAT = "00"
        private const val COMMA_SEPARATOR = ", "
        private const val INDEX_ONE = 1
        private const val NEW_LINE = "\n"
        private const val TIMEZONE_UTC = "UTC"
    }
}
