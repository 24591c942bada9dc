/*
 * Checks that DepartureTimeHelper picks the soonest enabled departure from ProfileEntry profiles,
 * given a current day and minute, and that it finds none when every profile is disabled.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DepartureTimeHelperTest {

    @Test
    fun `the next departure is the soonest enabled one, a passed time moves to its next day`() {
        // Monday 08:00: the weekly Monday 07:00 has passed (next Monday), the single 07:30 moves
        // to Tuesday, the disabled Monday 09:00 does not count.
        val profiles = listOf(
            ProfileEntry(0, minutesFromMidnight = 7 * 60, days = listOf(Day.MONDAY)),
            ProfileEntry(1, minutesFromMidnight = 7 * 60 + 30),
            ProfileEntry(2, minutesFromMidnight = 9 * 60, days = listOf(Day.MONDAY), isEnabled = false)
        )
        // The current time is Monday at minute 480, that is 08:00.
        val state = DepartureTimeHelper.mapToDepartureTimeViewState(Day.MONDAY, 8 * 60, profiles, isBlocking = false)

        // Minutes count from the given day's midnight, so Tuesday 07:30 is 24 * 60 + 450 = 1890,
        // sooner than next Monday's 07:00.
        assertEquals(DepartureTimeEvent(Day.TUESDAY, 24 * 60 + 7 * 60 + 30), state.nextDepartureTime)
        assertEquals(DepartureTimeStatusLineState.ACTIVE_WEEKLY, state.statusLineState)
        // With every profile disabled there is no next departure, even at minute 0, before any of
        // their times.
        assertNull(DepartureTimeHelper.getNextDepartureTime(profiles.map { it.copy(isEnabled = false) }, Day.MONDAY, 0))
    }
}
