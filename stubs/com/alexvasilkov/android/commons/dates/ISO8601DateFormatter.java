// Stand-in for alexvasilkov android-commons (not served by a registry): its ISO 8601 date parser.
package com.alexvasilkov.android.commons.dates;

import java.text.ParseException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.util.Date;

public final class ISO8601DateFormatter {

    /** Date and time with optional seconds, fraction and offset ("Z", "+01:00", "+0100"); no offset means UTC. */
    private static final DateTimeFormatter FORMAT = new DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE)
            .appendLiteral('T')
            .appendPattern("HH:mm")
            .optionalStart().appendPattern(":ss").optionalEnd()
            .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 1, 9, true).optionalEnd()
            .optionalStart().appendOffset("+HH:MM", "Z").optionalEnd()
            .optionalStart().appendOffset("+HHMM", "Z").optionalEnd()
            .parseDefaulting(ChronoField.OFFSET_SECONDS, 0)
            .toFormatter();

    private ISO8601DateFormatter() {
    }

    public static Date parseISO8601(String text) throws ParseException {
        try {
            return Date.from(OffsetDateTime.parse(text, FORMAT).withOffsetSameInstant(ZoneOffset.UTC).toInstant());
        } catch (DateTimeParseException e) {
            throw new ParseException(text, e.getErrorIndex());
        }
    }
}
