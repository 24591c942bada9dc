package com.ixtatia.mmparkinglib.shared.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time strings of the parking back ends: "yyyy-MM-dd'T'HH:mm:ss", either in UTC or in the
 * device's time zone. A new formatter is made for each call, as SimpleDateFormat is not thread-safe.
 */
object TimeUtils {

    private const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private const val UTC = "UTC"

    private fun formatter(timeZone: TimeZone) =
        SimpleDateFormat(DATE_TIME_FORMAT, Locale.ROOT).apply { this.timeZone = timeZone }

    fun getDateAndTimeFromLocal(date: Date): String = formatter(TimeZone.getDefault()).format(date)

    fun getDateAndTimeFromLocalToUtc(date: Date): String = formatter(TimeZone.getTimeZone(UTC)).format(date)

    fun getCurrentDateTimeInUtc(): String = getDateAndTimeFromLocalToUtc(Date(getCurrentTimeInMilliseconds()))

    fun getCurrentTimeInMilliseconds(): Long = System.currentTimeMillis()

    fun getZoneID(): String = TimeZone.getDefault().id

    /**
     * Parses a local date and time; a null or malformed one throws ParseException.
     */
    fun getDate(localDateTime: String?): Date = formatter(TimeZone.getDefault()).parse(localDateTime.orEmpty())

    /**
     * Milliseconds from now until the given local date and time, negative when it has passed.
     */
    fun getTimeDifference(localDateTime: String?): Long = getDate(localDateTime).time - getCurrentTimeInMilliseconds()

    fun getLocalDateTimeFromUtc(utcDateTime: String): String =
        getDateAndTimeFromLocal(formatter(TimeZone.getTimeZone(UTC)).parse(utcDateTime))
}
