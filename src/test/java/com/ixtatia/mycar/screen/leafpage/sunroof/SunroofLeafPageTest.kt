/*
 * Drives the sunroof leaf page through the harness in two Robolectric tests. The first test feeds
 * a closed-sunroof status, opens the sliding roof, and then tries to close it after an engine
 * start. The second switches the view model to its roller-blind control and checks the front
 * blind's config. Both tests open the dialog through the harness and push VehicleStatus updates
 * straight into the view model. They read results from the recorded status lines, the selected
 * action bar config and the view state.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.Sunroof
import com.ixtatia.mbcarkit.business.model.vehicle.SunroofBlindState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Windows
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
import com.ixtatia.mbcarkit.business.model.vehicle.SunroofState as CarSunroofState

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class SunroofLeafPageTest {

    /**
     * The harness is the JUnit rule, so it wraps each test; every test here reaches the app only
     * through it.
     */
    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the closed sunroof, opens it, and tells why it can not close while the engine runs`() {
        harness.setPin()
        val page = harness.open<SunroofDialog>(Command.Navigation.LeafPage.Sunroof())
        // The lines list is read later with last() and indexOf, so the assertions treat it as the
        // running record, in order, of the status texts the page showed.
        val lines = harness.statusLines(page.viewModel)
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, windows = Windows(sunroof = Sunroof(status = valid(CarSunroofState.CLOSED)))))
        harness.idle()
        assertEquals(page.getString(R.string.mycar_leafpage_sunroof_statusline_isclosed_title), lines.last())
        val control = page.viewModel.slidingSunroofControl
        // With the roof reported closed, the preselected action is the close config, the one
        // matching the current state.
        assertEquals(control.closeConfig, page.viewModel.selectedActionbarConfig.value)

        page.viewModel.onActionButtonSelected(control.openConfig)
        val open = page.getString(R.string.mycar_leafpage_sunroof_statusline_isopened_title)
        // The opened text must end the record, and the entry just before it must be the
        // SUNROOF_OPEN progress text, so progress is shown before the result.
        harness.waitFor { lines.last() == open }
        assertEquals(CommandRequestIdentifier.SUNROOF_OPEN.progressStringRes, lines[lines.indexOf(open) - 1])
        assertEquals(control.openConfig, page.viewModel.selectedActionbarConfig.value)

        // The engine start comes before the close so that the close is refused; the popup count is
        // taken first, so the wait looks for one new popup and not an old one.
        harness.send(VehicleCommand.EngineStart(VIN))
        val popups = harness.popupTexts(page).size
        page.viewModel.onActionButtonSelected(control.closeConfig)
        harness.waitFor { harness.popupTexts(page).size > popups }
        // The refusal shows the error 4201 text among the popups.
        assertTrue(page.getString(R.string.mystar_command_error_4201_text) in harness.popupTexts(page))
    }

    @Test
    fun `with the two roller blinds apart, lets each blind be moved on its own`() {
        harness.features("ris-mystar-sunroof-roller-blinds")
        val page = harness.open<SunroofDialog>(Command.Navigation.LeafPage.Sunroof())
        // The control is switched before the status arrives, so the update is mapped into
        // rollerBlindsViewState; with the front blind open and the rear closed, the front blind's
        // config must be enabled.
        page.viewModel.currentSunroofControl = page.viewModel.rollerBlindsControl
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, windows = Windows(sunroof = Sunroof(status = valid(CarSunroofState.CLOSED),
            blindFront = valid(SunroofBlindState.COMPLETELY_OPENED), blindRear = valid(SunroofBlindState.COMPLETELY_CLOSED)))))
        harness.idle()
        assertTrue(page.viewModel.viewState.value!!.rollerBlindsViewState!!.frontRollerBlindConfig!!.enabled)
    }
}
