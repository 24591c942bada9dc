/*
 * Pairs a weekday with a departure time in minutes after that day's midnight.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import com.ixtatia.mbcarkit.business.model.vehicle.Day

data class DepartureTimeEvent(val weekDay: Day, val minutesFromTodaysMidnight: Int)
