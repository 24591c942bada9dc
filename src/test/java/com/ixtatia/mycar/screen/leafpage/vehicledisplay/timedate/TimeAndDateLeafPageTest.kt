/*
 * Checks that the time and date settings page reads the vehicle's formats and that saving keeps
 * the chosen ones. After the save closes the page, a second page opened the same way must show the
 * 12-hour format and the dashed year-month-day format.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.shared.command.Command
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class TimeAndDateLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the vehicle's time and date formats, saves the chosen ones`() {
        val page = harness.openSettings<TimeAndDateDialog>(Command.Navigation.LeafPage.TimeAndDate())
        // The starting time format read from the vehicle is 24-hour.
        assertEquals(TimeFormatType.FORMAT_24, page.viewModel.currentSettings!!.timeFormatSetting!!.value)

        page.viewModel.onTimeFormatSelected(TimeFormatType.FORMAT_12)
        page.viewModel.onDateFormatSelected(DateFormatType.YYYY_MM_DD_DASH)
        page.viewModel.onSaveSettingsClicked()
        // The second page is opened only after the first has closed, so it reads the settings
        // after the save.
        harness.waitUntilClosed(page)

        val again = harness.openSettings<TimeAndDateDialog>(Command.Navigation.LeafPage.TimeAndDate())
        assertEquals(TimeFormatType.FORMAT_12, again.viewModel.currentSettings!!.timeFormatSetting!!.value)
        assertEquals(DateFormatType.YYYY_MM_DD_DASH, again.viewModel.currentSettings!!.dateFormatSetting!!.value)
    }
}
