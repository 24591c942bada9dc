/*
 * A Robolectric test of Iso8601Helper. It reads an instant with a +02:00 offset as the moment it
 * names and writes that moment back in UTC with a Z suffix.
 */
package com.ixtatia.ris.enterprise

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Iso8601HelperTest {

    @Test
    fun `an instant with an offset is read as that moment and written back in UTC`() {
        val helper = Iso8601Helper()
        val calendar = helper.parseInstant("2020-05-01T10:15:30+02:00")
        // Copies the instant into a UTC calendar, so the fields read below do not depend on the
        // zone of the parsed calendar: 10:15:30 at +02:00 is 08:15:30 UTC.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = calendar.timeInMillis }
        // Calendar months count from zero, so MAY is 4.
        assertEquals(listOf(2020, Calendar.MAY, 1, 8, 15, 30), listOf(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH),
            utc.get(Calendar.DAY_OF_MONTH), utc.get(Calendar.HOUR_OF_DAY), utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND)))
        assertEquals("2020-05-01T08:15:30Z", helper.serializeInstant(calendar))
    }
}
