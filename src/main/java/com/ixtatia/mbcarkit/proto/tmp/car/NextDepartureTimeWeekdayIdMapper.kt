/*
 * Maps a nullable weekday to its integer id; null stays null.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.Day

internal object NextDepartureTimeWeekdayIdMapper : Function1<Day?, Int?> {
    override fun invoke(day: Day?): Int? = day?.id
}
