package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleChargingProgramParameter
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsDialog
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
class ChargingProgramsLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the active home program and activates the work program`() {
        val page = harness.open<ChargingProgramsDialog>(Command.Navigation.LeafPage.ChargingProgram())
        val lines = harness.statusLines(page.viewModel)
        val programs = listOf(ChargingProgram.DEFAULT, ChargingProgram.HOME, ChargingProgram.WORK)
            .map { VehicleChargingProgramParameter(it, 80, false, true, null, null, null, null) }
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, zev = Zev(
            selectedChargeProgram = valid(ChargingProgram.HOME), chargingPrograms = valid(programs))))
        harness.idle()
        assertEquals(page.getString(R.string.mystar_leafpage_zev_charge_program_home_statusline_activated_title), lines.last())
        assertTrue(page.viewModel.viewState.value!!.chargeProgramSettings[1].value!!.isActivated)

        page.onFocused(ChargingProgram.WORK)
        harness.idle()
        page.onActivated(ChargingProgram.WORK)
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_WORK))
    }
}
