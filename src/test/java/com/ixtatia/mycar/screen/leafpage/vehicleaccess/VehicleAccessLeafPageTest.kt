/*
 * Exercises the combined vehicle access page. Commands sent through the harness before opening
 * leave the car with open windows, a running engine and unlocked doors. The page's preselected
 * lock-and-close action is first refused, and then, after an engine stop, carried out. The status
 * lines list and the view state's lock and window statuses are checked after each step.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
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
class VehicleAccessLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the unlocked car with open windows, tells why it can not lock, then locks it and closes them at once`() {
        harness.features("ris-mycar-vehiclelock", "ris-mycar-windows")
        harness.setPin()
        // The three commands are sent before the page opens, so its first status already reflects
        // them.
        harness.send(VehicleCommand.WindowsOpen(VIN))
        harness.send(VehicleCommand.EngineStart(VIN))
        harness.send(VehicleCommand.DoorsUnlock(VIN))
        val page = harness.open<VehicleAccessDialog>(Command.Navigation.LeafPage.VehicleAccess())
        val lines = harness.statusLines(page.viewModel)
        harness.idle()
        assertEquals(page.getString(R.string.mycar_leafpage_vehicleaccess_statusline_vehicle_opened_title), lines.last())
        val state = page.viewModel.viewState.value!!
        // Both statuses warn: the doors are unlocked and the windows open.
        assertTrue(state.vehicleLockStatus!!.isWarning && state.windowStatus!!.isWarning)
        val lockAndClose = page.viewModel.selectedActionbarConfig.value!!
        assertEquals(R.string.mycar_leafpage_vehicleaccess_actionbutton_lockdoorsandclosewindows, lockAndClose.textResId)

        // The popup count is taken before the action, so the wait looks for a popup added by this
        // attempt.
        val popups = harness.popupTexts(page).size
        page.viewModel.onActionButtonSelected(lockAndClose)
        harness.waitFor { harness.popupTexts(page).size > popups }
        // A running engine refuses the lock with the ignition-on text.
        assertTrue(page.getString(R.string.mystar_leafpage_vehiclelock_infopopup_error_failed_due_ignition_on_text) in harness.popupTexts(page))

        harness.send(VehicleCommand.EngineStop(VIN))
        page.viewModel.onActionButtonSelected(lockAndClose)
        val closedAndLocked = page.getString(R.string.mycar_leafpage_vehicleaccess_statusline_closed_and_locked_title)
        harness.waitFor { lines.last() == closedAndLocked }
        // Only lines from the last DOORS_LOCK progress text onward are searched, so the
        // WINDOWS_CLOSE progress must belong to this one action.
        val shown = lines.drop(lines.lastIndexOf(CommandRequestIdentifier.DOORS_LOCK.progressStringRes))
        assertTrue(CommandRequestIdentifier.WINDOWS_CLOSE.progressStringRes in shown)
        assertTrue(page.viewModel.viewState.value!!.run { !vehicleLockStatus!!.isWarning && !windowStatus!!.isWarning })
    }
}
