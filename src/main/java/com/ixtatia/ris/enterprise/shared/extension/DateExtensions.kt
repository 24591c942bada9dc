/*
 * Shifts a Date by days, hours or seconds through a Calendar in the default time zone and returns
 * a new Date, leaving the receiver unchanged.
 */
package com.ixtatia.ris.enterprise.shared.extension

import java.util.Calendar
import java.util.Date

fun Date.minusDays(days: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DAY_OF_YEAR, -days)
    return calendar.time
}

fun Date.minusHours(hour: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar.HOUR is the 12-hour field, but add() still moves by whole hours, and a negative
    // argument moves forward.
    calendar.add(Calendar.HOUR, -hour)
    return calendar.time
}

fun Date.minusSeconds(sec: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.SECOND, -sec)
    return calendar.time
}

fun Date.plusDays(days: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.DAY_OF_MONTH, days)
    return cal.time
}
