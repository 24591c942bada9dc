/*
 * Days of the week plus PublicHoliday and Unknown, so other values still map to a case.
 */
package com.rallerio.mmcharge.common

@Suppress("unused")
enum class Weekday {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday,
    PublicHoliday,
    Unknown
}
