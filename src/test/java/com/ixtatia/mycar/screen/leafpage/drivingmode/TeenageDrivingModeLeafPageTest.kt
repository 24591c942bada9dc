/*
 * Drives the teenage driving mode page from off to on. It opens the page through a navigation
 * command, pushes a vehicle status straight into its view model, then selects the on action and
 * waits for the view model to report the mode active. Checks read the view model's live values
 * rather than views: view state, selected action bar config and status lines. Each `!!` turns a
 * missing value into a failing test.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModes
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode.TeenageDrivingModeViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The vehicle back end's stand-in carries the command out over the vehicle socket and sends the new state. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class TeenageDrivingModeLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the mode off, activates it in the vehicle and shows it on`() {
        val page = harness.open<DrivingModeDialog>(Command.Navigation.LeafPage.TeenageDrivingMode())
        val viewModel = page.viewModel as TeenageDrivingModeViewModel
        // Only the teenage mode attribute is set, valid and OFF; every other status field keeps
        // its default.
        viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, drivingModes = DrivingModes(teenageDrivingMode = valid(DrivingModeState.OFF))))
        harness.idle()
        assertEquals(false, viewModel.viewState.value!!.isActivated)
        // The page builds three info entries for this mode, whatever the mode's state.
        assertEquals(3, viewModel.viewState.value!!.drivingModeInfoList.size)
        assertEquals(viewModel.offConfig, viewModel.selectedActionbarConfig.value)

        viewModel.onActionButtonSelected(viewModel.onConfig)
        // Selecting the on config starts a change that does not finish within one idle, so the
        // test waits on isActivated instead.
        harness.waitFor { viewModel.viewState.value!!.isActivated }

        assertEquals(viewModel.onConfig, viewModel.selectedActionbarConfig.value)
        // The first status line must then carry the active text as its primary text.
        assertEquals(page.getString(R.string.mystar_leafpage_teenage_driving_mode_statusline_active),
            viewModel.statusLineConfig.value!!.first()!!.textPrimary)
    }
}
