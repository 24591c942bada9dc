/*
 * Flattens the regular opening hours in a parking details response into one
 * ParkingSpotOpeningTimeData entry per listed weekday. The parkingTime getter walks each
 * opening-hour block, reads its from/to times and adds one entry for every day code in that block,
 * turning each code into a Day through getDay. The list is rebuilt on every read and nothing is
 * cached.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingDetails

/**
 * Helper class which maps parkingDetails object to a list of parkingSpotOpeningTimeData object.
 *
 * @param parkingDetails parkingDetails object containing information about opening time.
 */

class ParkingOpenTimeHelper(private val parkingDetails: ParkingDetails?) {
    /**
     * The result can be empty but is never null: null details, missing businessHours or
     * regularOpeningHours, or a block without daysOfWeek add nothing. For example, one block from
     * 08:00 to 20:00 for ["MON","TUE"] yields two entries that share those times.
     */
    val parkingTime: List<ParkingSpotOpeningTimeData>
        get() {
            val parkingOpeningTimeList = mutableListOf<ParkingSpotOpeningTimeData>()
            if (null != parkingDetails) {
                parkingDetails.businessHours?.regularOpeningHours?.let {
                    for (regularOpeningHour in it) {
                        // Either bound may be null on its own, and a null bound is passed through
                        // unchanged into the entry.
                        val openingHourFrom = regularOpeningHour.time?.from
                        val openingHourTo = regularOpeningHour.time?.to
                        regularOpeningHour.daysOfWeek?.let {
                            for (eachDay in it) {
                                val parkingOpeningTimeData = getParkingOpeningTimeData(eachDay, openingHourFrom, openingHourTo)
                                parkingOpeningTimeList.add(parkingOpeningTimeData)
                            }
                        }
                    }
                }
            }

            return parkingOpeningTimeList
        }

    private fun getParkingOpeningTimeData(weekDay: String, openingHourFrom: String?, openingHourTo: String?): ParkingSpotOpeningTimeData {
        return ParkingSpotOpeningTimeData(openingHourFrom, openingHourTo, getDay(weekDay))
    }

    /**
     * Matching is exact and case-sensitive against the ParkingDays codes. "mon" or any unlisted
     * code falls to else and becomes Day.UNKNOWN, the same result as the explicit "UNKNOWN"
     * branch.
     */
    private fun getDay(day: String): com.ixtatia.mbcarkit.business.model.vehicle.Day {
        return when (day) {
            ParkingDays.MONDAY.day -> com.ixtatia.mbcarkit.business.model.vehicle.Day.MONDAY
            ParkingDays.TUESDAY.day -> com.ixtatia.mbcarkit.business.model.vehicle.Day.TUESDAY
            ParkingDays.WEDNESDAY.day -> com.ixtatia.mbcarkit.business.model.vehicle.Day.WEDNESDAY
            ParkingDays.THURSDAY.day -> com.ixtatia.mbcarkit.business.model.vehicle.Day.THURSDAY
            ParkingDays.FRIDAY.day -> com.ixtatia.mbcarkit.business.model.vehicle.Day.FRIDAY
            ParkingDays.SATURDAY.day -> com.ixtatia.mbcarkit.business.model.vehicle.Day.SATURDAY
            ParkingDays.SUNDAY.day -> com.ixtatia.mbcarkit.business.model.vehicle.Day.SUNDAY
            ParkingDays.UNKNOWN.day -> com.ixtatia.mbcarkit.business.model.vehicle.Day.UNKNOWN
            else -> com.ixtatia.mbcarkit.business.model.vehicle.Day.UNKNOWN
        }
    }

    /**
     * These are the weekday codes the response uses; getDay uses them only as lookup keys.
     */
    enum class ParkingDays(val day: String) {
        MONDAY("MON"),
        TUESDAY("TUE"),
        WEDNESDAY("WED"),
        THURSDAY("THU"),
        FRIDAY("FRI"),
        SATURDAY("SAT"),
        SUNDAY("SUN"),
        UNKNOWN("UNKNOWN")
    }
}
