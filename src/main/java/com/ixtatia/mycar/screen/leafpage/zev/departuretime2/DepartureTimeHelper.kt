/*
 * Turns departure-time profiles into the page's view state. Among the enabled profiles it finds
 * the soonest departure, counted in minutes from today's midnight, and it derives a status line
 * from which kinds of profile are enabled. getProfileEntryList builds the entries from a
 * WeeklyProfile, and getDepartureTimeLeafPageType separately picks a page from the head unit's
 * settings.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.HeadUnit
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

import org.koin.core.KoinComponent

object DepartureTimeHelper : KoinComponent {

    const val MINUTES_PER_DAY = 24 * 60
    const val MINUTES_PER_WEEK = 7 * MINUTES_PER_DAY
    private const val DAYS_PER_WEEK = 7

    /**
     * currentEvent is null when no enabled profile yields an event, as happens for an empty list.
     */
    fun mapToDepartureTimeViewState(today: Day, currentMinutesFromMidnight: Int, profiles: List<ProfileEntry>, isBlocking: Boolean): DepartureTimeViewState {
        val currentEvent = getNextDepartureTime(profiles, today, currentMinutesFromMidnight)
        val allTimersDeactivated = profiles.none { it.isEnabled }
        val statusLineState = getStatusLineState(profiles)
        return DepartureTimeViewState(currentEvent, allTimersDeactivated, profiles, statusLineState, isBlocking)
    }

    /**
     * Each enabled profile offers its nearest occurrence and the smallest offset wins, with ties
     * keeping list order.
     */
    fun getNextDepartureTime(profiles: List<ProfileEntry>, today: Day, currentMinutesFromMidnight: Int) = profiles
        .filter { it.isEnabled }
        .mapNotNull { it.durationToNextEvent(today, currentMinutesFromMidnight) }
        .minByOrNull { it.minutesFromTodaysMidnight }


    /**
     * Weekly outranks one-off, so a single enabled weekly profile gives ACTIVE_WEEKLY.
     */
    private fun getStatusLineState(profileEntries: List<ProfileEntry>) = when {
        profileEntries.any { it.isEnabled && it.days.isNotEmpty() } -> DepartureTimeStatusLineState.ACTIVE_WEEKLY
        profileEntries.any { it.isEnabled && it.days.isEmpty() } -> DepartureTimeStatusLineState.ACTIVE_ONCE
        else -> DepartureTimeStatusLineState.DEACTIVATED
    }

    private fun ProfileEntry.durationToNextEvent(today: Day, currentMinutesFromMidnight: Int): DepartureTimeEvent? {
        val next7Days = getNext7Days(today)
        return if (days.isEmpty()) {
            // Empty days means a one-off profile, and a time that has already passed moves to
            // tomorrow: at 600 a profile at 480 gives 480 + 1440 = 1920.
            DepartureTimeEvent(
                weekDay = Day.values()[(today.ordinal + if (minutesFromMidnight < currentMinutesFromMidnight) 1 else 0) % DAYS_PER_WEEK],
                minutesFromTodaysMidnight = with(minutesFromMidnight) { plus(if (this < currentMinutesFromMidnight) MINUTES_PER_DAY else 0) }
            )
        } else {
            // Each weekday is offset from today, so with today Monday a Wednesday entry at 420
            // gives 2 * 1440 + 420 = 3300.
            days.map { weekday ->
                val idxWithinNext7Days = next7Days.indexOf(weekday) // Range 0-6
                with(idxWithinNext7Days * MINUTES_PER_DAY + minutesFromMidnight) {
                    // With the current time inside one day, only today's slot can be earlier than
                    // now, and it then moves a week ahead: 480 at 600 gives 10560.
                    val minutesAddition = if (this < currentMinutesFromMidnight) MINUTES_PER_WEEK else 0
                    DepartureTimeEvent(weekday, this + minutesAddition)
                }
            }.minByOrNull { it.minutesFromTodaysMidnight }
        }
    }

    private fun getNext7Days(today: Day) = (0 until DAYS_PER_WEEK).map {
        Day.values()[(today.ordinal + it) % DAYS_PER_WEEK]
    }

    /**
     * weeklySetHU wins whenever it is valid, and ZevDepartureTime2 is chosen only when just
     * weeklyProfile is valid.
     */
    fun getDepartureTimeLeafPageType(headUnit: HeadUnit, asSubLeafPage: Boolean = false): Command.Navigation.LeafPage = if (!headUnit.weeklySetHU.isInvalid()) {
        Command.Navigation.LeafPage.ZevDepartureTime(asSubLeafPage)
    } else if (!headUnit.weeklyProfile.isInvalid()) {
        Command.Navigation.LeafPage.ZevDepartureTime2(asSubLeafPage)
    } else {
        // neither setting is valid: fall back to the first departure time page
        Command.Navigation.LeafPage.ZevDepartureTime(asSubLeafPage)
    }

    /**
     * index is the entry's position in timeProfiles.
     */
    fun WeeklyProfile.getProfileEntryList() = timeProfiles.mapIndexed { idx, timeProfile ->
        with(timeProfile) {
            ProfileEntry(
                index = idx,
                internalTimeProfile = timeProfile,
                minutesFromMidnight = TimeUtils.MinutesFromMidnight.from(hour, minute),
                days = days.toList(),
                isEnabled = active
            )
        }
    }
}
