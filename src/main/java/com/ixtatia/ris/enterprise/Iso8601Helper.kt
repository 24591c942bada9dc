package com.ixtatia.ris.enterprise

import java.util.Calendar

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Helper to handle ISO 8601 date parsing and serialization
 */
class Iso8601Helper {

    /**
     * Parses an ISO timestamp string into a Java Calendar instance
     */
    fun parseInstant(datetime: String): Calendar {
        // ZonedDateTime.parse needs an offset or zone in the string; input without one throws
        // DateTimeParseException.
        return DateTimeUtils.toGregorianCalendar(ZonedDateTime.parse(datetime))
    }

    /**
     * Converts a Java Calendar instance to an ISO timestamp string
     */
    fun serializeInstant(dateTime: Calendar?): String {
        // ISO_INSTANT always writes UTC with a trailing 'Z', so the calendar's own time zone is
        // not kept in the output.
        return DateTimeFormatter.ISO_INSTANT.format(DateTimeUtils.toZonedDateTime(dateTime))
    }
}
