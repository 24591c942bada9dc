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

    private fun open() = harness.open<TimeAndDateDialog>(Command.Navigation.LeafPage.TimeAndDate())
        .also { page -> harness.waitFor { page.viewModel.viewState.value != null } }

    @Test
    fun `shows the vehicle's time and date formats, saves the chosen ones`() {
        harness.loadSettingsPages()
        val page = open()
        assertEquals(TimeFormatType.FORMAT_24, page.viewModel.currentSettings!!.timeFormatSetting!!.value)

        page.viewModel.onTimeFormatSelected(TimeFormatType.FORMAT_12)
        page.viewModel.onDateFormatSelected(DateFormatType.YYYY_MM_DD_DASH)
        page.viewModel.onSaveSettingsClicked()
        harness.waitFor { !page.isAdded }

        val again = open()
        assertEquals(TimeFormatType.FORMAT_12, again.viewModel.currentSettings!!.timeFormatSetting!!.value)
        assertEquals(DateFormatType.YYYY_MM_DD_DASH, again.viewModel.currentSettings!!.dateFormatSetting!!.value)
    }
}
