package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.radiobutton.RadioButtonItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import android.view.View
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The sandbox of the classes that serve the China back end (the EV assistant's): see WallBoxLeafPageTest.
@Config(instrumentedPackages = ["retrofit2", "chinabackend.sandbox"])
class DepartureTimeLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the departure time off and sets a single departure`() {
        val page = harness.open<DepartureTimeDialog>(Command.Navigation.LeafPage.ZevDepartureTime())
        val lines = harness.statusLines(page.viewModel)
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, zev = Zev(departureTimeMode = valid(DepartureTimeMode.DISABLED))))
        harness.idle()
        assertEquals(page.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_deactivated_primary_label), lines.last())

        val modes = page.viewModel.getItems().value.filterIsInstance<RadioButtonItem>()
        assertEquals(listOf(true, false, false), modes.map { it.isSelected.value })
        modes.single { it.buttonTitle.value == R.string.mystar_leafpage_zev_departuretime_mode_once }.onSelectEvent()
        assertEquals(true, page.viewModel.editMode.value)
        page.viewModel.onSaveButtonClicked()
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SINGLE))
    }

    @Test
    fun `the EV assistant shows it is off and turns on preconditioning at departure`() {
        harness.features("ris-china-mycar-lea")
        val page = harness.open<DepartureTimeDialog>(Command.Navigation.LeafPage.ZevDepartureTime())
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, zev = Zev(departureTimeMode = valid(DepartureTimeMode.SINGLE))))
        val switch = page.requireView().findViewById<View>(R.id.additional_control_departure_time_ev_assistant).findViewById<MBSwitch>(R.id.switch_toggle)
        harness.waitFor { switch.isShown && switch.isEnabled }
        assertFalse(switch.isChecked)

        switch.isPressed = true
        switch.tapDrawn()
        switch.isPressed = false
        harness.waitFor { harness.lea.precondEnabled(VIN) && switch.isShown }
        assertTrue(harness.lea.precondEnabled(VIN))
        assertTrue(switch.isChecked)
    }
}
