/*
 * WeeklyProfile.from copies a head unit weekly profile message field by field into plain values,
 * turning each time profile into a TimeProfile.
 */
package com.ixtatia.mbprotokit.dto.car.headunit

import com.ixtatia.mbprotokit.dto.car.Day
import com.ixtatia.mbprotokit.dto.car.enumForId
import com.ixtatia.mbprotokit.generated.VehicleEvents.WeeklyProfileValue

/** The departure time profiles of the head unit, as the update carries them. */
class WeeklyProfile(
    val singleEntriesActivatable: Boolean?,
    val maxSlots: Int?,
    val maxTimeProfiles: Int?,
    val currentSlots: Int?,
    val currentTimeProfiles: Int?,
    val allTimeProfiles: List<TimeProfile>,
    val backupProfiles: Map<Int, TimeProfile>
) {
    companion object {
        /**
         * backupProfiles is always empty when built here, and each TimeProfile starts with
         * toBeRemoved false.
         */
        fun from(value: WeeklyProfileValue) = WeeklyProfile(
            singleEntriesActivatable = value.singleTimeProfileEntriesActivatable,
            maxSlots = value.maxNumberOfWeeklyTimeProfileSlots,
            maxTimeProfiles = value.maxNumberOfTimeProfiles,
            currentSlots = value.currentNumberOfTimeProfileSlots,
            currentTimeProfiles = value.currentNumberOfTimeProfiles,
            allTimeProfiles = value.timeProfilesList.map {
                // mapNotNull drops day numbers with no Day constant, so days 0, 6 and 9 become
                // MONDAY and SUNDAY.
                TimeProfile(it.identifier, it.hour, it.minute, it.active, it.daysList.mapNotNull { day -> enumForId<Day>(day) },
                    it.applicationIdentifier, false)
            },
            backupProfiles = emptyMap()
        )
    }
}

class TimeProfile(
    val identifier: Int,
    val hour: Int,
    val minute: Int,
    val active: Boolean,
    val days: List<Day>,
    val applicationIdentifier: Int,
    val toBeRemoved: Boolean
)
