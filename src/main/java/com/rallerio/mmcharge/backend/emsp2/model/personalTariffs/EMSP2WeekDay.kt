/*
 * Enumerates the seven weekdays plus a public-holiday value, and maps each one to a single
 * upper-snake-case raw string through rawValues.
 */
package com.rallerio.mmcharge.backend.emsp2.model.personalTariffs

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2WeekDay : JsonEnumRepresentation
{
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday,
    PublicHoliday,
    ;

    // The getter builds a new single-element array on each read. Because the when is exhaustive,
    // adding a day requires adding its string.
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Monday -> "MONDAY"
                Tuesday -> "TUESDAY"
                Wednesday -> "WEDNESDAY"
                Thursday -> "THURSDAY"
                Friday -> "FRIDAY"
                Saturday -> "SATURDAY"
                Sunday -> "SUNDAY"
                PublicHoliday -> "PUBLIC_HOLIDAY"
            }
        )
}
