/*
 * Builds the business WeeklyProfile from the protocol one, or returns null when the protocol
 * profile is null. Missing counts fall back to 0, and single-entry activation falls back to false.
 * Active profiles become a mutable list. Backup profiles keep their map keys. Both go through the
 * same field-by-field TimeProfile copy.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.TimeProfile
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mbprotokit.dto.car.headunit.WeeklyProfile as MBPWeeklyProfile

internal object WeeklyProfileMapper : (MBPWeeklyProfile?) -> WeeklyProfile? {

  override fun invoke(source: MBPWeeklyProfile?): WeeklyProfile? {
    return source?.run {
      // Each day id is used as an index into Day.values(). An id outside that range, such as 9
      // when there are fewer constants, becomes Day.UNKNOWN, and repeated days collapse into one
      // set entry. toBeRemoved is carried into backupSlot.
      WeeklyProfile(
          isSingleEntriesActivatable = singleEntriesActivatable ?: false,
          allowedSlots = maxSlots ?: 0,
          allowedTimeProfiles = maxTimeProfiles ?: 0,
          currentSlots = currentSlots ?: 0,
          currentTimeProfiles = currentTimeProfiles ?: 0,
          timeProfileList = allTimeProfiles.map { profile ->
            TimeProfile(
                identifier = profile.identifier,
                hour = profile.hour,
                minute = profile.minute,
                isActive = profile.active,
                days = profile.days
                    .map { day ->
                      Day.values()
                          .getOrElse(day.id) { Day.UNKNOWN }
                    }
                    .toSet(),
                applicationId = profile.applicationIdentifier,
                backupSlot = profile.toBeRemoved
            )
          }.toMutableList(),
          backupProfiles = backupProfiles.mapValues { TimeProfile(
            identifier = it.value.identifier,
            hour = it.value.hour,
            minute = it.value.minute,
            isActive = it.value.active,
            days = it.value.days
                    .map { day ->
                      Day.values()
                          .getOrElse(day.id) { Day.UNKNOWN }
                    }
                    .toSet(),
            applicationId = it.value.applicationIdentifier,
            backupSlot = it.value.toBeRemoved
          ) }
      )
    }
  }
}
