/*
 * Weekdays numbered Monday 0 through Sunday 6, for enumForId lookup.
 */
package com.ixtatia.mbprotokit.dto.car

enum class Day(override val id: Int) : IdEnum {
    MONDAY(0), TUESDAY(1), WEDNESDAY(2), THURSDAY(3), FRIDAY(4), SATURDAY(5), SUNDAY(6)
}
