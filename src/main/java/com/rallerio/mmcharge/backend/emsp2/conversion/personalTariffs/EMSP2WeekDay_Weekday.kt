/*
 * Maps a wrapped EMSP2 day entry, public holidays included, to the common Weekday. Each known
 * value has a direct counterpart. A missing, unmapped or unparsable entry becomes Weekday.Unknown,
 * so a bad day raises no error here.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp2.model.personalTariffs.EMSP2WeekDay
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.Weekday

/** Maps unknown days to [Weekday.Unknown], we should not fail. */
internal fun GenericEnum<out EMSP2WeekDay>.asWeekday(): Weekday {
    return when (this) {
        is GenericEnum.Some -> {
            // There is no else branch, so a value added to EMSP2WeekDay must be mapped before this
            // compiles.
            when (value) {
                EMSP2WeekDay.Monday -> Weekday.Monday
                EMSP2WeekDay.Tuesday -> Weekday.Tuesday
                EMSP2WeekDay.Wednesday -> Weekday.Wednesday
                EMSP2WeekDay.Thursday -> Weekday.Thursday
                EMSP2WeekDay.Friday -> Weekday.Friday
                EMSP2WeekDay.Saturday -> Weekday.Saturday
                EMSP2WeekDay.Sunday -> Weekday.Sunday
                EMSP2WeekDay.PublicHoliday -> Weekday.PublicHoliday
            }
        }
        is GenericEnum.Missing -> Weekday.Unknown
        is GenericEnum.Unmapped -> Weekday.Unknown
        is GenericEnum.Unparseable -> Weekday.Unknown
    }
}
