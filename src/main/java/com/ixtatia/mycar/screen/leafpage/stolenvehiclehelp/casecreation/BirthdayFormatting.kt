package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Handle the birthday date formatting as we needed for processing the data
 */
object BirthdayFormatting {

    /**
     * Format the given date string to display it on the UI
     */
    fun format(birthday: String?): String? {

        // Null input, or a string not matching yyyy-MM-dd, gives null.
        birthday?.let { date ->
            date.toDate(BIRTHDAY_DATE_PATTERN)?.let {
                // The skeleton is reordered for the locale, e.g. 1990-03-25 shows as 03/25/1990 in
                // en_US and 25.03.1990 in German.
                val bestDateTimePattern = DateFormat.getBestDateTimePattern(
                    Locale.getDefault(),
                    BIRTHDAY_DATE_DISPLAY_PATTERN_SKELETON
                )

                return SimpleDateFormat(bestDateTimePattern, Locale.getDefault()).format(it)
            }
        }
        return null
    }

    /**
     * Get a date from this string using the given date pattern.
     */
    private fun String.toDate(
        dateFormat: String,
        locale: Locale = Locale.getDefault()
    ): Date? {
        // Unparseable input yields null instead of throwing.
        return try {
            SimpleDateFormat(dateFormat, locale).parse(this)
        } catch (e: ParseException) {
            null
        }
    }

    private const val BIRTHDAY_DATE_PATTERN = "yyyy-MM-dd"
    private const val BIRTHDAY_DATE_DISPLAY_PATTERN_SKELETON = "ddMMyyyy"

}
