package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.Auxheat
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatDialog
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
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
@Config(instrumentedPackages = ["retrofit2"])
class AuxHeatPrecondLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `aux heat starts the idle heater and extends the running one`() {
        val page = harness.open<AuxHeatDialog>(Command.Navigation.LeafPage.AuxHeat())
        val lines = harness.statusLines(page.viewModel)
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, auxheat = Auxheat(state = valid(AuxheatState.INACTIVE))))
        harness.idle()
        assertEquals(page.getString(R.string.mycar_leafpage_auxheat_statusline_inactive_title), lines.last())
        assertEquals(page.viewModel.auxHeatOffConfig, page.viewModel.selectedActionbarConfig.value)

        page.viewModel.onActionButtonSelected(page.viewModel.auxHeatOffConfig)
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.AUX_HEAT_START))
        assertFalse(page.getString(R.string.mycar_leafpage_general_infopopup_title) in harness.popupTexts(page))

        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, auxheat = Auxheat(state = valid(AuxheatState.HEATING_NORMAL), runtime = valid(20))))
        val heating = page.viewModel.statusLineConfig.value!!.first()!!
        assertEquals(page.getString(R.string.mycar_leafpage_auxheat_statusline_heating_normal_title), heating.textPrimary)
        assertEquals(page.viewModel.auxHeatOnConfig, page.viewModel.selectedActionbarConfig.value)
        (heating.action as StatusLineConfig.Action.Prolong).callback()
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.AUX_HEAT_EXTEND))
    }

    @Test
    fun `preconditioning shows it is off and starts it now`() {
        val page = harness.open<PrecondDialog>(Command.Navigation.LeafPage.Precond())
        val lines = harness.statusLines(page.viewModel)
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, zev = Zev(precondNow = valid(ActiveState.INACTIVE))))
        harness.idle()
        assertEquals(page.getString(R.string.mycar_leafpage_precond_statusline_inactive_title), lines.last())
        assertEquals(page.viewModel.precondOffConfig, page.viewModel.selectedActionbarConfig.value)

        page.viewModel.onActionButtonSelected(page.viewModel.precondOffConfig)
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.ZEV_PRECONDITIONING_START))
        assertFalse(page.getString(R.string.mycar_leafpage_general_infopopup_title) in harness.popupTexts(page))
    }
}
