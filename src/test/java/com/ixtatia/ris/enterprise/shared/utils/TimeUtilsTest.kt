/*
 * Exercises the nested TimeUtils formatters under a US English locale. Format turns a count of
 * minutes into words, and LatestUpdate turns epoch milliseconds into a "Checked ..." phrase.
 * MinutesFromMidnight prints clock times, and Calculate shifts vehicle timestamps by the time
 * their attribute was sent. Robolectric supplies the context whose resources hold the texts.
 */
package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeUtilsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The default locale is fixed before each test, so the English texts and the PM suffix hold on
     * any machine.
     */
    @Before
    fun setUp() = Locale.setDefault(Locale.US)

    @Test
    fun `durations are told in days, hours and minutes, with zero minutes for nothing and empty for no value`() {
        val format = TimeUtils.Format
        // 1565 minutes splits into 1440 (1 day), 120 (2 hours) and 5 minutes, and withSeparator
        // puts the commas between the parts.
        assertEquals("1 day, 2 hours, 5 minutes", format.narrowedTimeString(context, 1565, withSeparator = true))
        assertEquals("1 minute", format.narrowedTimeString(context, 1))
        assertEquals("0 minutes", format.narrowedTimeString(context, 0))
        // A negative count gives an empty string, as null does, while zero still gives "0
        // minutes".
        assertEquals("", format.narrowedTimeString(context, -5))
        assertEquals("", format.narrowedTimeString(context, null))
    }

    @Test
    fun `the last update reads as the largest unit of time passed, just now for seconds, nothing for the future`() {
        val now = System.currentTimeMillis()
        val update = TimeUtils.LatestUpdate
        // 3 hours and 1 minute ago shows only the largest unit, "3 hours", and drops the leftover
        // minute.
        assertEquals("Checked 3 hours ago", update.format(context, now - 3 * 3_600_000L - 60_000))
        // 25 hours is reported as 1 day, not as hours.
        assertEquals("Checked 1 day ago", update.format(context, now - 25 * 3_600_000L))
        // Twenty seconds is below a minute, so it reads as just now.
        assertEquals("Checked just now", update.format(context, now - 20_000))
        // A time 5 minutes in the future gives an empty string.
        assertEquals("", update.format(context, now + 5 * 60_000))
        assertEquals("", update.format(context, null))
    }

    @Test
    fun `times of day wrap at midnight and vehicle times count from when the car sent them`() {
        val minutes = TimeUtils.MinutesFromMidnight
        assertEquals("07:05", minutes.format(context, true, minutes.from(31, 5)))
        assertEquals("07:05 PM", minutes.format(context, false, minutes.from(19, 5)))

        val sentAt = Date(1_600_000_000_000)
        val valid = VehicleAttribute<Int, NoUnit>(StatusEnum.VALID, sentAt, 600, null)
        // For a VALID attribute the attribute's value 600 is subtracted and its send time in
        // seconds is added: 10_000 - 600 + 1_600_000_000 = 1_600_009_400.
        assertEquals(10_000L - 600 + 1_600_000_000L, TimeUtils.Calculate.timestampToUtc(10_000, valid))
        // An INVALID status leaves the timestamp unchanged.
        assertEquals(10_000L, TimeUtils.Calculate.timestampToUtc(10_000, valid.copy(status = StatusEnum.INVALID)))
    }
}
