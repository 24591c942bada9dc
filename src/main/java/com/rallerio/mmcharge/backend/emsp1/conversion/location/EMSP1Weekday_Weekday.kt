/*
 * Converts an EMSP1 weekday, wrapped in a GenericEnum, into the shared Weekday. The seven days map
 * directly and Pub maps to PublicHoliday.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Weekday
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.Weekday

/**
 * This never returns null. Missing, unmapped or unparseable input, and the Unmapped constant, all
 * fall back to Weekday.Unknown, so callers always get a Weekday.
 */
internal fun GenericEnum<out EMSP1Weekday>.asWeekday(): Weekday =
    when (this) {
        is GenericEnum.Missing -> Weekday.Unknown
        is GenericEnum.Some -> when (value) {
            EMSP1Weekday.Monday -> Weekday.Monday
            EMSP1Weekday.Tuesday -> Weekday.Tuesday
            EMSP1Weekday.Wednesday -> Weekday.Wednesday
            EMSP1Weekday.Thursday -> Weekday.Thursday
            EMSP1Weekday.Friday -> Weekday.Friday
            EMSP1Weekday.Saturday -> Weekday.Saturday
            EMSP1Weekday.Sunday -> Weekday.Sunday
            EMSP1Weekday.Pub -> Weekday.PublicHoliday
            EMSP1Weekday.Unmapped -> Weekday.Unknown
        }
        is GenericEnum.Unmapped -> Weekday.Unknown
        is GenericEnum.Unparseable -> Weekday.Unknown
    }
