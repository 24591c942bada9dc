/*
 * Drives the windows page through its view model in three steps. First, a status with all four
 * windows closed makes the newest status line the closed label and leaves the close action
 * selected. Next, selecting the open action runs a command whose progress entry sits just before
 * the completely-open line. Last, an engine start is sent and the close action is selected, which
 * must raise a popup with the 4201 error text. The test reads `lines` from the harness and checks
 * its last entry and the entry next to it.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowState
import com.ixtatia.mbcarkit.business.model.vehicle.Windows
import com.ixtatia.mbcarkit.business.model.vehicle.WindowsOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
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
class WindowsLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the closed windows, opens them, and tells why they can not close while the engine runs`() {
        // The PIN is set before the page can issue any command.
        harness.setPin()
        val page = harness.open<WindowsDialog>(Command.Navigation.LeafPage.Windows())
        val lines = harness.statusLines(page.viewModel)
        // One valid CLOSED value, reused for all four windows.
        val closed = valid<WindowState, NoUnit>(WindowState.CLOSED)
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, windows = Windows(
            frontLeft = closed, frontRight = closed, rearLeft = closed, rearRight = closed, overallState = valid(WindowsOverallStatus.CLOSED)
        )))
        harness.idle()
        // The last entry of `lines` is the newest status line.
        assertEquals(page.getString(R.string.mystar_leafpage_statusline_overallwindowsstatus_closed_label), lines.last())
        val control = page.viewModel.windowsControl
        // With every window closed, the close config is the one selected in the action bar.
        assertEquals(control.closeConfig, page.viewModel.selectedActionbarConfig.value)

        page.viewModel.onActionButtonSelected(control.openConfig)
        val open = page.getString(R.string.mystar_leafpage_statusline_overallwindowsstatus_ccompletely_open_label)
        harness.waitFor { lines.last() == open }
        // The entry just before the first open label must be the WINDOWS_OPEN progress string
        // resource, so the progress line has to come directly before the result.
        assertEquals(CommandRequestIdentifier.WINDOWS_OPEN.progressStringRes, lines[lines.indexOf(open) - 1])
        assertEquals(control.openConfig, page.viewModel.selectedActionbarConfig.value)

        // The engine is started before the close is attempted, as the test name describes.
        harness.send(VehicleCommand.EngineStart(VIN))
        // The popup count is taken first, so the wait below reacts only to a popup raised by this
        // close.
        val popups = harness.popupTexts(page).size
        page.viewModel.onActionButtonSelected(control.closeConfig)
        harness.waitFor { harness.popupTexts(page).size > popups }
        // Checks the text is among all popups, not only the newest one.
        assertTrue(page.getString(R.string.mystar_command_error_4201_text) in harness.popupTexts(page))
    }
}
