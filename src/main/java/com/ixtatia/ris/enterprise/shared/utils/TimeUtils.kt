package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import android.content.res.Resources
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.Location
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Time utility object.
 */
object TimeUtils {

    private const val EMPTY_STRING = ""
    private const val SPACE = " "
    private const val SEPARATOR = ","
    private const val SEPARATOR_SPACE = ", "
    private const val DURATION_SEPARATOR = " - "

    /**
     * Negative, so timeAgoInMinutes returns null for it.
     */
    const val UNKNOWN_TIMESTAMP = -1

    /**
     * A new formatter is created for every call, so no SimpleDateFormat instance is shared between
     * callers or threads.
     */
    private fun getSimpleDateFormatByRes(context: Context, resId: Int): SimpleDateFormat =
        SimpleDateFormat(context.getString(resId), Locale.getDefault())

    /**
     * Formatting errors are logged and turned into an empty string instead of propagating.
     */
    private fun SimpleDateFormat.safeFormat(timestampInMillis: Long): String =
        try {
            format(timestampInMillis)
        } catch (exception: Exception) {
            MBLoggerKit.e("SimpleDateFormat format exception: ${exception.message}")
            EMPTY_STRING
        }

    private fun SimpleDateFormat.safeFormat(date: Date): String =
        try {
            format(date)
        } catch (exception: Exception) {
            MBLoggerKit.e("SimpleDateFormat format exception: ${exception.message}")
            EMPTY_STRING
        }

    /**
     * On a parse failure this returns the current time instead of throwing, so callers always get
     * a Date. Unparsable input then looks like "now".
     */
    private fun SimpleDateFormat.safeParse(source: String): Date =
        try {
            parse(source)
        } catch (exception: Exception) {
            MBLoggerKit.e("SimpleDateFormat parse exception: ${exception.message}")
            Date()
        }

    /**
     * Current time in various formats.
     */
    object Current {

        /**
         * Returns the time in milliseconds.
         */
        fun getTimeInMilliseconds() = System.currentTimeMillis()

        /**
         * Returns the time in seconds.
         */
        fun getTimeInSeconds() = getTimeInMilliseconds() / 1000

        /**
         * Returns the minutes from midnight.
         */
        fun getMinutesFromMidnight() = Calendar.getInstance().run {
            MinutesFromMidnight.from(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))
        }

        /**
         * Returns the minutes from midnight UTC.
         */
        fun getMinutesFromMidnightUTC() = Calendar.getInstance().run {
            // Setting the time zone recomputes the fields, so the hour and minute below are read
            // in UTC.
            timeZone = TimeZone.getTimeZone("UTC")
            MinutesFromMidnight.from(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))
        }

        fun isAM() = Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM

        fun getDay(): Day {
            val calendarDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            return WeekDay.mapCalendarDayOfWeekToDayEnumIndex(calendarDayOfWeek)
        }
    }

    /**
     * Week day values.
     */
    object WeekDay {

        /**
         * Returns the index of today.
         */
        fun getIndexOfToday() = Calendar.getInstance().run {
            firstDayOfWeek = Calendar.MONDAY
            // The result is compared with Day.ordinal in MinutesFromMidnight.format, so both sides
            // use the same Day enum ordering.
            mapCalendarDayOfWeekToDayEnumIndex(get(Calendar.DAY_OF_WEEK)).ordinal
        }

        /**
         * Returns the index of tomorrow.
         */
        fun getIndexOfTomorrow() = Calendar.getInstance().run {
            firstDayOfWeek = Calendar.MONDAY
            // Calendar.add on DAY_OF_WEEK advances the date by one day, so Saturday rolls over to
            // Sunday.
            add(Calendar.DAY_OF_WEEK, 1)
            mapCalendarDayOfWeekToDayEnumIndex(get(Calendar.DAY_OF_WEEK)).ordinal
        }

        /**
         * Never returns Day.UNKNOWN. Any value other than MONDAY..SATURDAY, including out-of-range
         * ones, maps to SUNDAY.
         */
        internal fun mapCalendarDayOfWeekToDayEnumIndex(calendarDayOfWeek: Int): Day {
            return when (calendarDayOfWeek) {
                Calendar.MONDAY -> Day.MONDAY
                Calendar.TUESDAY -> Day.TUESDAY
                Calendar.WEDNESDAY -> Day.WEDNESDAY
                Calendar.THURSDAY -> Day.THURSDAY
                Calendar.FRIDAY -> Day.FRIDAY
                Calendar.SATURDAY -> Day.SATURDAY
                else -> Day.SUNDAY
            }
        }

        /**
         * Formats the given [date] as day name w.r.t. the [shortened] flag,
         * using the full or the short day format.
         */
        fun format(context: Context, date: Date = Calendar.getInstance().time, shortened: Boolean = false): String =
                getSimpleDateFormatByRes(context, if (shortened) R.string.date_format_day_short else R.string.date_format_day_full).format(date)

        /**
         * Formats the given [day] and reuses [format] method.
         * If [shortened] is true, shortened day name is returned.
         * Returns null for [Day.UNKNOWN].
         */
        fun format(context: Context, day: Day, shortened: Boolean = false): String? {
            // The weekday is set within the current week. Only the day name is formatted, so the
            // week does not matter.
            Calendar.getInstance().run {
                when (day) {
                    Day.MONDAY -> set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    Day.TUESDAY -> set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
                    Day.WEDNESDAY -> set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
                    Day.THURSDAY -> set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
                    Day.FRIDAY -> set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
                    Day.SATURDAY -> set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                    Day.SUNDAY -> set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                    Day.UNKNOWN -> return null
                }

                return format(context, time, shortened)
            }
        }
    }

    /**
     * Minutes from midnight.
     */
    object MinutesFromMidnight {
        /**
         * Calculates minutes from midnight using the given [hour] and [minute].
         */
        fun from(hour: Int, minute: Int) = hour * 60 + minute

        /**
         * Format minutes from midnight into string with time format using the given [minutesFromMidnight].
         */
        fun format(context: Context, is24HourFormat: Boolean, minutesFromMidnight: Int): String =
                format(context, is24HourFormat, getHours(minutesFromMidnight), getMinutes(minutesFromMidnight))

        /**
         * Format the given [hours] and [minutes] of today into string with time format.
         */
        fun format(context: Context, is24HourFormat: Boolean, hours: Int, minutes: Int): String {
            // Uses today's date with the given hour and minute. Only hour and minute reach the
            // formatted string.
            return Format.time(context, is24HourFormat, Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hours)
                set(Calendar.MINUTE, minutes)
            }.time.time)
        }

        /**
         * Format minutes from midnight into string with time format using the given [minutesFromMidnight], [departureTimeWeekday].
         * If the [minutesFromMidnight] has already passed then the text should mention tomorrow else today
         */
        fun format(context: Context, is24HourFormat: Boolean, minutesFromMidnight: Int?, departureTimeWeekday: Day?, capitalizeWeekday: Boolean = true): String? {
            val stringBuilder = StringBuilder()
            departureTimeWeekday?.let {
                val weekStateText =
                        when {
                            // "Today" needs the weekday to be today and the time not yet passed. A
                            // time equal to the current minute still counts as today. A passed
                            // time on today's weekday falls through to the short day name.
                            departureTimeWeekday.ordinal == WeekDay.getIndexOfToday() && minutesFromMidnight != null && Current.getMinutesFromMidnight() <= minutesFromMidnight -> context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)
                            // Tomorrow's weekday gets the "tomorrow" label whatever the time is.
                            departureTimeWeekday.ordinal == WeekDay.getIndexOfTomorrow() -> context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow)
                            else -> getShortWeekStateText(context, departureTimeWeekday)
                        }
                // Lowercasing uses the default locale, the same locale as the formatters.
                stringBuilder.append(if (!capitalizeWeekday) weekStateText.toLowerCase(Locale.getDefault())
                else weekStateText)
                stringBuilder.append(SEPARATOR)
                stringBuilder.append(SPACE)
            }
            minutesFromMidnight?.let {
                // Without a weekday, the label comes from the time alone. A time at or after the
                // current minute is today, otherwise tomorrow.
                if (departureTimeWeekday == null) {
                    val text =
                            if (Current.getMinutesFromMidnight() <= it) context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)
                            else context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow)
                    stringBuilder.append(if (!capitalizeWeekday) text.toLowerCase(Locale.getDefault()) else text)
                    stringBuilder.append(SEPARATOR)
                    stringBuilder.append(SPACE)
                }
                stringBuilder.append(format(context, is24HourFormat, it))
            }
            return if (stringBuilder.isNotEmpty()) stringBuilder.toString() else null
        }

        /**
         * Returns the [Day] short value for the given [context] and [day].
         */
        private fun getShortWeekStateText(context: Context, day: Day): String {
            // Day.UNKNOWN has no name, so the placeholder string is shown instead.
            return com.ixtatia.ris.enterprise.shared.utils.TimeUtils.WeekDay.format(context, day, true)
                    ?: context.getString(R.string.placeholder_value)
        }


        /**
         * Validates if the [minutesFromMidnight] has already passed. Get the text "Today" if not passed else "Tomorrow"
         */
        fun getTodayOrTomorrow(minutesFromMidnight: Int, context: Context): String {
            // The comparison is strict here, so a time equal to the current minute yields
            // "tomorrow".
            return if (minutesFromMidnight > Current.getMinutesFromMidnight()) context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today) else context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow)
        }

        /**
         * Validates if the [minutesFromMidnight] has already passed.
         */
        fun isToday(minutesFromMidnight: Int) = minutesFromMidnight > Current.getMinutesFromMidnight()

        /**
         * Returns the hours from minutes from midnight using the given [minutesFromMidnight].
         */
        fun getHours(minutesFromMidnight: Int) = (minutesFromMidnight / 60).let { if (it >= 24) it % 24 else it }

        /**
         * Returns the minutes from from midnight using the given [minutesFromMidnight].
         */
        fun getMinutes(minutesFromMidnight: Int) = minutesFromMidnight % 60
    }

    /**
     * Calculations.
     */
    object Calculate {
        /**
         * Returns minutes between [zonedNow] and the given [timestamp].
         * [zonedNow] returns current time by default.
         */
        fun timeTilInMinutes(timestamp: Long, zonedNow: ZonedDateTime = ZonedDateTime.now()) = timeAgoInMinutes(timestamp, zonedNow)?.let { -it }

        /**
         * Returns minutes between the given [timestamp] and [zonedNow], or null for a negative [timestamp].
         * [zonedNow] returns current time by default.
         */
        fun timeAgoInMinutes(timestamp: Long, zonedNow: ZonedDateTime = ZonedDateTime.now()): Int? {
            // This also covers the outer UNKNOWN_TIMESTAMP (-1).
            if (timestamp < 0) {
                return null
            }
            val zonedTimestamp = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
            // The result is truncated toward zero: 90 seconds ago gives 1. Future timestamps give
            // negative values.
            return ChronoUnit.MINUTES.between(zonedTimestamp, zonedNow).toInt()
        }

        /**
         * Returns UTC timestamp in seconds for a [timestamp] and a [vehicleTime].
         */
        fun timestampToUtc(timestamp: Long, vehicleTime: VehicleAttribute<Int, NoUnit>): Long {
            return if (vehicleTime.isValid) {
                val timeInSeconds = vehicleTime.value
                val wasChargingAt = vehicleTime.lastChanged?.time
                // The timestamp is returned unchanged unless the attribute is valid and both its
                // value and its lastChanged are present.
                if (timeInSeconds != null && wasChargingAt != null) {
                    timestamp - timeInSeconds + (wasChargingAt / 1000)
                } else {
                    timestamp
                }
            } else {
                timestamp
            }
        }
    }

    /**
     * Time formats.
     */
    object Format {

        /**
         * Formats the given [timestampInMillis] as a date with the given [fourDigitsYear] flag.
         * If [fourDigitsYear] is true, the SHORT format is used with the four digits year.
         * Otherwise the SHORT format is used with the default year.
         */
        fun date(
            timestampInMillis: Long = Current.getTimeInMilliseconds(),
            fourDigitsYear: Boolean = false,
        ): String {
            val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
            // For example, a short pattern "M/d/yy" becomes "M/d/yyyy". Formats that are not
            // SimpleDateFormat keep their own year width.
            if (fourDigitsYear && dateFormat is SimpleDateFormat) {
                // replace the year symbols of the pattern with four digits (yyyy)
                dateFormat.applyPattern(dateFormat.toPattern().replace("y+".toRegex(), "yyyy"))
            }
            return dateFormat.format(timestampInMillis)
        }

        /**
         * Format the given [timestampInMillis] into a locale-dependent representation of a time.
         * In case of [is24HourFormat] set as true, 24 hours format is used. Otherwise 12 hours format is used.
         */
        fun time(
            context: Context,
            is24HourFormat: Boolean,
            timestampInMillis: Long = Current.getTimeInMilliseconds(),
            skipAmPm: Boolean = false,
        ) = getSimpleDateFormatByRes(
            context,
            when {
                // With 24-hour format, skipAmPm has no effect.
                is24HourFormat -> R.string.time_format_24h
                !skipAmPm -> R.string.time_format_12h
                else -> R.string.time_format_12h_without_am_pm
            },
        ).safeFormat(timestampInMillis)

        /**
         * Format the given [timestampInMillis] into a locale-dependent representation of a time which shows the
         * minutes and seconds only.
         */
        fun timeInMinutesSeconds(context: Context, timestampInMillis: Long) = getSimpleDateFormatByRes(context, R.string.time_format_minutes_seconds).safeFormat(timestampInMillis)

        /**
         * Formats the given [timestampInMillis] w.r.t. [is24HourFormat].
         */
        fun zonedTime(context: Context, is24HourFormat: Boolean, timestampInMillis: Long = Current.getTimeInMilliseconds()) = getSimpleDateFormatByRes(context, if (is24HourFormat) R.string.time_zoned_format_24h else R.string.time_format_12h)
                .safeFormat(timestampInMillis)

        /**
         * Formats the given [timestampInMillis] into a locale-dependent representation of a date and time.
         * [fourDigitsYear] controls the amount of symbols used for year.
         */
        fun dateAndTime(context: Context, is24HourFormat: Boolean, timestampInMillis: Long, fourDigitsYear: Boolean = false): String =
                date(timestampInMillis, fourDigitsYear) + SEPARATOR_SPACE + time(context, is24HourFormat, timestampInMillis)

        /**
         * Format the current time into a locale-dependent representation using the given [datePattern].
         */
        fun dateWithPattern(datePattern: String): String {
            // SimpleDateFormat throws IllegalArgumentException for an invalid pattern, and this
            // call does not catch it.
            val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
            return dateFormat.format(Current.getTimeInMilliseconds())
        }

        /**
         * Format the given ZonedTime [timeToParse] into a locale-dependent representation (hour:minute),
         * in case of [is24HourFormat] set as true, 24 hours format is used. Otherwise 12 hours format is used.
         */
        fun parseZonedTime(context: Context, is24HourFormat: Boolean, timeToParse: String?): String {
            timeToParse?.let { untranslatedTime ->
                val formatter = getSimpleDateFormatByRes(context, R.string.date_format_hour_minute_seconds)
                // Unparsable input becomes the current time through safeParse, so the current time
                // is formatted rather than an empty string.
                val parsedDate = formatter.safeParse(untranslatedTime)
                val parsedDateCal = dateToCalendar(parsedDate)
                return parsedDateCal?.let {
                    // Calendar.HOUR is the 12-hour field (0..11), so both 00:00 and 12:00 parsed
                    // times take the zoned branch.
                    if (parsedDateCal[Calendar.HOUR] == 0 && parsedDateCal[Calendar.MINUTE] == 0) {
                        zonedTime(context, is24HourFormat, parsedDate.time)
                    } else {
                        time(context, is24HourFormat, parsedDate.time)
                    }
                } ?: run { time(context, is24HourFormat, parsedDate.time) } // fallback to time, just in case
            }
                ?: return ""
        }

        /**
         * Format the given untranslated [timeToParse] into a locale-dependent representation,
         * in case of [is24HourFormat] set as true, 24 hours format is used. Otherwise 12 hours format is used.
         */
        fun parseTime(context: Context, is24HourFormat: Boolean, timeToParse: String?): String {
            timeToParse?.let { untranslatedTime ->
                val formatter = getSimpleDateFormatByRes(context, R.string.date_format_hour_minute_seconds)
                val parsedDate = formatter.safeParse(untranslatedTime)

                return time(context, is24HourFormat, parsedDate.time)
            }
                ?: return ""
        }

        /**
         * Format the given timestamp <timeToParse> into a locale-dependent representation using datePattern
         */
        fun parseDateAndTime(context: Context, datePattern: Int, timeToParse: Long) = getSimpleDateFormatByRes(context, datePattern).safeFormat(timeToParse)

        /**
         * Parses the given timestamp <timeToParse> into a locale-dependent dateForm
         * and returns it in a Date representation
         */
        fun parseDate(dateFormat: String, timeToParse: String, timeZone: TimeZone?): Date {
            val df = SimpleDateFormat(dateFormat, Locale.getDefault())
            timeZone?.let { df.timeZone = it }
            // Unlike the safe helpers, this throws ParseException on bad input. A null timeZone
            // keeps the default zone.
            return df.parse(timeToParse)
        }

        /**
         * Parses the given timestamp <timeToParse> into a locale-dependent Date
         * and returns it as null in case of exception
         */
        fun parseDateAndTimeOrNull(context: Context, dateAndTime: String): Date? {
            // Returns null on failure, whereas China.parseDateFromServer returns the current time
            // for the same resource pattern.
            return try {
                val formatter = getSimpleDateFormatByRes(context, R.string.date_format_server_receive)
                formatter.parse(dateAndTime)
            } catch (exception: Exception) {
                MBLoggerKit.e("SimpleDateFormat parse exception: ${exception.message}")
                null
            }
        }

        /**
         * Formats the given days into a locale-dependent representation as date format - SHORT.
         * It accepts the number of days in the future and returns the date in the future.
         */
        fun dateInFuture(daysInFuture: Int) = date(Date().plusDays(daysInFuture).time)

        /**
         * Formats the given [minutes] to string like "X days, Y hours, Z minutes".
         * If [withSeparator] is true the parts are separated by a comma, otherwise by a space.
         * If [abbreviatedTimeUnits] is true, short unit names are used instead of plurals.
         */
        fun narrowedTimeString(context: Context, minutes: Int?, abbreviatedTimeUnits: Boolean = false, withSeparator: Boolean = false): String {
            val resources = context.resources
            return narrowedTimeString(resources, minutes, abbreviatedTimeUnits, withSeparator)
        }

        /**
         * Formats the given [minutes] to string like "X days, Y hours, Z minutes".
         * If [withSeparator] is true the parts are separated by a comma, otherwise by a space.
         * If [abbreviatedTimeUnits] is true, short unit names are used instead of plurals.
         * Returns an empty string for null or negative [minutes].
         *
         * @param skipMinutes skips the minutes part
         * @param skipMinutesIfZero skips the minutes part if it is zero
         * @param skipHoursIfZero skips the hours part if it is zero
         */
        fun narrowedTimeString(resources: Resources, minutes: Int?, abbreviatedTimeUnits: Boolean = false, withSeparator: Boolean = false, skipMinutes: Boolean = false, skipMinutesIfZero: Boolean = false, skipHoursIfZero: Boolean = true) =
                minutes?.takeIf { it >= 0 }?.let { totalMinutes ->

                    // calculate the individual components from minutes
                    val remaininingMinutes = totalMinutes % 60
                    // For example, 1565 minutes gives 26 hours with 5 minutes left, which is 1 day
                    // and 2 hours.
                    val inHours = totalMinutes / 60
                    val remaininingHours = inHours % 24
                    val inDays = inHours / 24

                    // The abbreviated form is "<n> <unit>" from plain strings. Otherwise plural
                    // resources pick the form by quantity.
                    val days = if (abbreviatedTimeUnits) {
                        "$inDays ${resources.getString(R.string.mycar_leafpage_journeys_line_travel_time_days)}"
                    } else resources.getQuantityString(R.plurals.mycar_leafpage_vehicleservice_duein_day_plurals, inDays, inDays)

                    val hours = if (abbreviatedTimeUnits) {
                        "$remaininingHours ${resources.getString(R.string.format_hour)}"
                    } else {
                        resources.getQuantityString(R.plurals.mystar_leafpage_speedalert_timeleft_hour_plurals, remaininingHours, remaininingHours)
                    }

                    val min = if (abbreviatedTimeUnits) "$remaininingMinutes ${resources.getString(R.string.format_minute)}" else resources.getQuantityString(R.plurals.mystar_leafpage_speedalert_timeleft_minute_plurals, remaininingMinutes, remaininingMinutes)

                    // skipMinutes drops the minutes outright. skipMinutesIfZero drops them only
                    // when they are 0. Either way, buildNarrowedTimeFormatted still writes them
                    // when nothing else was written.
                    buildNarrowedTimeFormatted(inDays, days, if (withSeparator) SEPARATOR_SPACE else SPACE, remaininingHours, skipHoursIfZero && remaininingHours == 0, hours, skipMinutes.or(skipMinutesIfZero && remaininingMinutes == 0), min)
                } ?: EMPTY_STRING

        /**
         * Returns a formatted time string, that is adapted to the amount of time contained in it.
         *
         * Every unit of time that is bigger than zero will be written to the String.
         * Separators inserted when different units of time were already written
         * to the output string.
         */
        private fun buildNarrowedTimeFormatted(inDays: Int, days: String, separator: String, remaininingHours: Int, skipHours: Boolean, hours: String, skipMinutes: Boolean, minutes: String) = StringBuilder()
                .apply {
                    if (inDays > 0) append(days, separator)
                    // && binds tighter than ||. Hours are written when non-zero, or when they are
                    // not skipped and days were already written.
                    if (remaininingHours > 0 || !skipHours && isNotEmpty()) append(hours)
                    // Minutes are always written when nothing else was, so a non-negative input
                    // never yields an empty string. For example, 0 gives the zero-minutes text.
                    if (isEmpty() || !skipMinutes) {
                        if (remaininingHours > 0 || !skipHours) append(separator)
                        append(minutes)
                    }
                }.toString()

        private fun dateToCalendar(parsedDate: Date) = Calendar.getInstance().apply {
            time = parsedDate
        }

    }

    /**
     * Calculates and formats the latest update text.
     */
    object LatestUpdate {

        /**
         * Inside LatestUpdate, this zero shadows the outer UNKNOWN_TIMESTAMP of -1.
         */
        const val UNKNOWN_TIMESTAMP: Long = 0

        /**
         * Returns the newest timestamp in milliseconds from the given array of [dates]
         * or null if there is no date available.
         */
        fun from(vararg dates: Long?) = dates.toList().filterNotNull().maxOrNull()

        /**
         * Returns time in milliseconds of the newest of the following last changed optionality timestamp(s):
         * - vehicle location (only if its latitude and longitude are valid)
         * - device location
         * If there is no last changed time available, UNKNOWN (zero) is returned.
         */
        fun fromLocation(vehicleLocation: Location?, deviceLocationUpdateTime: Long? = null): Long =
                vehicleLocation?.run {
                    // Vehicle times count only when latitude and longitude are valid and present.
                    // The heading time is then included without its own validity check.
                    if (latitude.isValid && latitude.value != null && longitude.isValid && longitude.value != null) {
                        // A missing lastChanged counts as 0, so it never wins the maxOf against a
                        // real time.
                        val headingUpdateTime = heading.lastChanged?.time ?: UNKNOWN_TIMESTAMP
                        val latitudeUpdateTime = latitude.lastChanged?.time ?: UNKNOWN_TIMESTAMP
                        val longitudeUpdateTime = longitude.lastChanged?.time ?: UNKNOWN_TIMESTAMP
                        val vehicleLocationUpdateTime = maxOf(headingUpdateTime, latitudeUpdateTime, longitudeUpdateTime)
                        // The newer of the device and vehicle times wins.
                        deviceLocationUpdateTime?.let { maxOf(it, vehicleLocationUpdateTime) } ?: vehicleLocationUpdateTime
                    } else {
                        deviceLocationUpdateTime ?: UNKNOWN_TIMESTAMP
                    }
                } ?: (deviceLocationUpdateTime ?: UNKNOWN_TIMESTAMP)

        /**
         * Returns a text denoting when the targeted date was last updated.
         *
         * The time amount is the difference between the [lastUpdateTimestamp] in milliseconds
         * and now. The time unit is the biggest unit that has a value bigger than 0 when
         * checking years, months, days, hours and minutes in a descending order.
         *
         * Returns an empty [String] if [lastUpdateTimestamp] is null. The [String]'s content is
         * always based on now, meaning that the text representation changes from minutes
         * to hours to days until eventually reaching years.
         */
        fun format(context: Context, lastUpdateTimestamp: Long?): String {
            if (lastUpdateTimestamp != null) {
                // A future timestamp gives a null pair, which ends up in the else branch and an
                // empty string.
                val timeAgo = getTimeAgo(lastUpdateTimestamp)
                val amount = timeAgo?.second ?: 0
                with(timeAgo?.first) {
                    return when (this) {
                        // The year text takes no amount, so every year count reads the same.
                        ChronoUnit.YEARS -> context.getString(R.string.mycar_leafpage_statusline_last_checked_year)
                        ChronoUnit.MONTHS -> getPlural(context, R.plurals.mycar_leafpage_statusline_last_checked_month_plurals, amount)
                        ChronoUnit.DAYS -> getPlural(context, R.plurals.mycar_leafpage_statusline_last_checked_day_plurals, amount)
                        ChronoUnit.HOURS -> getPlural(context, R.plurals.mycar_leafpage_statusline_last_checked_hour_plurals, amount)
                        ChronoUnit.MINUTES -> getPlural(context, R.plurals.mycar_leafpage_statusline_last_checked_minute_plurals, amount)
                        ChronoUnit.SECONDS -> context.getString(R.string.mycar_leafpage_statusline_last_checked_recently)
                        else -> EMPTY_STRING
                    } ?: EMPTY_STRING
                }
            }
            return EMPTY_STRING
        }

        /**
         * Returns a text denoting when the targeted date was created, used for comments.
         *
         * The time amount is the difference between the [lastUpdateTimestamp] in milliseconds
         * and now. The time unit is the biggest unit that has a value bigger than 0 when
         * checking years, months, days, hours and minutes in a descending order.
         *
         * Returns an empty [String] if [lastUpdateTimestamp] is null. The [String]'s content is
         * always based on now, meaning that the text representation changes from minutes
         * to hours to days until eventually reaching years.
         */
        fun formatForComment(context: Context, lastUpdateTimestamp: Long?): String {
            if (lastUpdateTimestamp != null) {
                val timeAgo = getTimeAgo(lastUpdateTimestamp)
                val amount = timeAgo?.second ?: 0
                with(timeAgo?.first) {
                    return when (this) {
                        ChronoUnit.YEARS -> getPlural(context, R.plurals.mystar_charging_point_reviews_created_ago_year_plurals, amount)
                        ChronoUnit.MONTHS -> getPlural(context, R.plurals.mystar_charging_point_reviews_created_ago_month_plurals, amount)
                        ChronoUnit.WEEKS -> getPlural(context, R.plurals.mystar_charging_point_reviews_created_ago_week_plurals, amount)
                        ChronoUnit.DAYS -> getPlural(context, R.plurals.mystar_charging_point_reviews_created_ago_day_plurals, amount)
                        ChronoUnit.HOURS -> getPlural(context, R.plurals.mystar_charging_point_reviews_created_ago_hour_plurals, amount)
                        ChronoUnit.MINUTES -> getPlural(context, R.plurals.mystar_charging_point_reviews_created_ago_minute_plurals, amount)
                        ChronoUnit.SECONDS -> context.getString(R.string.mystar_charging_point_reviews_created_recently)
                        else -> EMPTY_STRING
                    } ?: EMPTY_STRING
                }
            }
            return EMPTY_STRING
        }

        /**
         * Returns pair which holds time unit (biggest non-zero amount of time which is closest to now)
         * and the difference between [timestamp] in milliseconds and now.
         */
        private fun getTimeAgo(timestamp: Long): Pair<ChronoUnit, Int>? {
            val now = ZonedDateTime.now()
            val zonedTimestamp = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
            val yearsDiff = ChronoUnit.YEARS.between(zonedTimestamp, now).toInt()
            val monthsDiff = ChronoUnit.MONTHS.between(zonedTimestamp, now).toInt()
            val daysDiff = ChronoUnit.DAYS.between(zonedTimestamp, now).toInt()
            val hoursDiff = ChronoUnit.HOURS.between(zonedTimestamp, now).toInt()
            val minutesDiff = ChronoUnit.MINUTES.between(zonedTimestamp, now).toInt()
            // Seconds difference is rounded down so zero is the minimum SECONDS value returned,
            // otherwise null is returned indicating a future date.
            return when {
                yearsDiff > 0 -> Pair(ChronoUnit.YEARS, yearsDiff)
                monthsDiff > 0 -> Pair(ChronoUnit.MONTHS, monthsDiff)
                daysDiff > 0 -> Pair(ChronoUnit.DAYS, daysDiff)
                hoursDiff > 0 -> Pair(ChronoUnit.HOURS, hoursDiff)
                minutesDiff > 0 -> Pair(ChronoUnit.MINUTES, minutesDiff)
                // A timestamp less than a minute in the future also truncates to zero minutes and
                // is reported as SECONDS. Anything further ahead returns null.
                minutesDiff == 0 -> Pair(ChronoUnit.SECONDS, 0)
                else -> null
            }
        }

        /**
         * Returns String represented value from string format resource identifier [pluralsRes] by
         * applying the given [quantity] as amount of time.
         */
        private fun getPlural(context: Context, pluralsRes: Int, quantity: Int) = context.resources.getQuantityString(pluralsRes, quantity, quantity)
    }

    /**
     * Durations.
     */
    object Duration {
        /**
         * Formats the given [duration] into a locale-dependent representation in case of [is24HourFormat] set as true, 24 hours format is used. Otherwise 12 hours format is used.
         * If [withTodayTomorrowLabel] is set to true then the output will be prefixed with label for today or tomorrow.
         */
        fun format(context: Context, is24HourFormat: Boolean, withTodayTomorrowLabel: Boolean, duration: com.ixtatia.ris.enterprise.shared.ui.dialog.Duration): String {
            // The end may be earlier than the start, for example 22:00 - 06:00. It is formatted as
            // given.
            val startTimeInMinutes = MinutesFromMidnight.from(duration.startHour, duration.startMinute)
            val endTimeInMinutes = MinutesFromMidnight.from(duration.endHour, duration.endMinute)

            return StringBuilder().apply {
                if (withTodayTomorrowLabel) {
                    // consider only the start of the duration to check if it is for today or tomorrow
                    val startTimeInMinutes = MinutesFromMidnight.from(duration.startHour, duration.startMinute)
                    // Only the start time decides the label, using getTodayOrTomorrow's strict
                    // comparison.
                    val todayOrTomorrow = MinutesFromMidnight.getTodayOrTomorrow(startTimeInMinutes, context)
                    append(todayOrTomorrow).append(SEPARATOR_SPACE)
                }
                append(MinutesFromMidnight.format(context, is24HourFormat, startTimeInMinutes)).append(DURATION_SEPARATOR)
                        .append(MinutesFromMidnight.format(context, is24HourFormat, endTimeInMinutes))
            }.toString()
        }
    }

    /**
     * China specific date formats.
     */
    object China {

        /**
         * Parses the given server [dateStr] into a Date.
         */
        fun parseDateFromServer(context: Context, dateStr: String): Date = getSimpleDateFormatByRes(context, R.string.date_format_server_receive).safeParse(dateStr)

        /**
         * Parses the given dotted [dateStr] into a Date.
         */
        fun parseDateWithDot(context: Context, dateStr: String): Date = getSimpleDateFormatByRes(context, R.string.date_format_ymd_dot).safeParse(dateStr)

        /**
         * Formats the given [date] with year, month, day, hour and minute.
         */
        fun formatDateForYearMonthDayHourMinute(context: Context, date: Date): String = getSimpleDateFormatByRes(context, R.string.date_format_year_month_day_hour_minute).safeFormat(date)

        /**
         * Formats the given [date] into a string that used by server.
         */
        fun formatDateForServer(context: Context, date: Date): String = getSimpleDateFormatByRes(context, R.string.date_format_server_send).safeFormat(date)

        /**
         * Formats the given [date] with month, day, hour and minute.
         */
        fun formatDateForMonthDayHourMinute(context: Context, date: Date): String = getSimpleDateFormatByRes(context, R.string.date_format_month_day_hour_minute).safeFormat(date)

        /**
         * Formats the given [date] with month and day.
         */
        fun formatDateForMonthDay(context: Context, date: Date): String = getSimpleDateFormatByRes(context, R.string.date_format_month_day).safeFormat(date)

        /**
         * Formats the date picked as [year], [month] and [day] with the format resource [id].
         */
        fun formatDateFromDatePicker(context: Context, year: Int, month: Int, day: Int, id: Int = R.string.date_format_ymd_dot): String {
            val calendar = Calendar.getInstance()
            // The month is zero-based (January is 0), as in Calendar. Hour, minute and second keep
            // the current time.
            calendar.set(year, month, day)

            return getSimpleDateFormatByRes(context, id).safeFormat(calendar.time)
        }

        /**
         * Parses the given server [dateStr] and formats it with the wallbox history item format.
         */
        fun formatDateWithHourAndMinuteAhead(context: Context, dateStr: String): String = getSimpleDateFormatByRes(context, R.string.date_format_wallbox_history_item).safeFormat(parseDateFromServer(context, dateStr))

        /**
         * Formats the given [date] with hour and minute.
         */
        fun formatDateForHourMinute(context: Context, date: Date): String = getSimpleDateFormatByRes(context, R.string.date_format_hour_minute).safeFormat(date)

        /**
         * Formats the given [seconds] as minutes.
         */
        fun formatTimeInMinutes(context: Context, seconds: Int?, abbreviatedTimeUnits: Boolean = true): String = seconds?.takeIf { it >= 0 }?.let { totalSeconds ->

            val minutes = StringBuilder().apply {
                val min = context.getString(if (abbreviatedTimeUnits) R.string.format_minute else R.string.mycar_leafpage_journeys_line_travel_time_minutes)
                // Anything under a minute is shown as zero minutes.
                if (totalSeconds < 60) {
                    append(0).append(min)
                } else {
                    // Whole minutes only, truncated. For example, 3725 seconds gives 62 minutes,
                    // which becomes 1 hour and 2 minutes through narrowedTimeString.
                    append(Format.narrowedTimeString(context, totalSeconds / 60, abbreviatedTimeUnits, false))
                }
            }.toString()

            minutes
        } ?: EMPTY_STRING

    }

}
