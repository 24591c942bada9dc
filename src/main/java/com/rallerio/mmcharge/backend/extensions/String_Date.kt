/*
 * Converts between strings and Dates with SimpleDateFormat, using a pattern, a locale (English by
 * default) and an optional time zone ID. Without a zone, the JVM default zone applies.
 */
package com.rallerio.mmcharge.backend.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

fun String.asDate(format: String, timeZone: String? = null, locale: Locale = Locale.ENGLISH): Date {
    // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
    // callers.
    val dateFormat = SimpleDateFormat(format, locale)
    timeZone?.let { dateFormat.timeZone = TimeZone.getTimeZone(it) }

    // Throws ParseException when the start of the string does not match the pattern.
    return dateFormat.parse(this)
}

fun String.asOptionalDate(format: String, timeZone: String? = null, locale: Locale = Locale.ENGLISH): Date? {
    return try {
        asDate(format, timeZone, locale)
    } catch (e: ParseException) {
        Timber.w("can't parse '$this' to expected date format: '$format'")
        null
    }
}

fun Date.toString(format: String, timeZone: String? = null, locale: Locale = Locale.ENGLISH): String {
    val dateFormat = SimpleDateFormat(format, locale)
    timeZone?.let { dateFormat.timeZone = TimeZone.getTimeZone(it) }

    return dateFormat.format(this)
}
