/*
 * Formats a Calendar as ISO 8601 text with its UTC offset, such as +01:00, by converting it to a
 * ThreeTen ZonedDateTime in the calendar's time zone.
 */
package com.ixtatia.companion.bluetooth.util;

import java.util.Calendar;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class Iso8601DateTimeFormatter {

    public String format(Calendar calendar) {
        ZonedDateTime zonedDateTime = org.threeten.bp.DateTimeUtils.toZonedDateTime(calendar);

        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(zonedDateTime);
    }

}
