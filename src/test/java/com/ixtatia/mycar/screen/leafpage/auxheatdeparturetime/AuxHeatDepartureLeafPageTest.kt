package com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime

import com.ixtatia.mbcarkit.business.model.vehicle.Auxheat
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatTimeSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class AuxHeatDepartureLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows no departure time set and saves the one picked`() {
        val page = harness.open<AuxHeatDepartureDialog>(Command.Navigation.LeafPage.AuxHeatDepartureTime())
        val lines = harness.statusLines(page.viewModel)
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, auxheat = Auxheat(
            timeSelection = valid(AuxheatTimeSelectionState.NONE), time1 = valid(420), time2 = valid(480), time3 = valid(540))))
        harness.idle()
        assertEquals(page.getString(R.string.mystar_leafpage_auxheat_departuretime_statusline_not_set_label), lines.last())
        assertTrue(page.viewModel.viewState.value!!.departureTimeNotSelected)

        page.viewModel.setSaveButtonEnabled(true)
        page.viewModel.updateTimeValues(AuxHeatDepartureViewModel.TIME_PICKER_1, 6, 45)
        assertEquals(AuxheatTimeSelectionState.TIME1, page.viewModel.timeSelection)
        assertEquals(405, page.viewModel.departureTimes[AuxHeatDepartureViewModel.TIME_PICKER_1])
        page.viewModel.onSaveButtonClicked()
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.AUX_HEAT_CONFIG))
        assertEquals(false, page.viewModel.editMode.value)
    }
}
