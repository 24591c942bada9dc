/*
 * Parses ISO 8601 timestamps and returns null instead of throwing when parsing fails for any
 * reason.
 */
package com.rallerio.mmcharge.backend.dateFormatter

import com.alexvasilkov.android.commons.dates.ISO8601DateFormatter
import java.util.Date

object DateFormatterUtil {

    fun parseInternetDate(timestampUTC: String): Date? = try {

        ISO8601DateFormatter.parseISO8601(timestampUTC)

    } catch (e: Throwable) {
        null
    }

}
