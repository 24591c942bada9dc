/*
 * Checks the vehicle lock page with the engine already started. A LOCKED status selects the lock
 * config, and the unlock action with the PIN entered unlocks the car. A following lock attempt is
 * refused with the ignition-on popup.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.DoorLockOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Doors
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
class VehicleLockLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the locked vehicle, unlocks it with the PIN and tells why it can not lock with the engine on`() {
        harness.setPin()
        // The engine starts before the page opens; the unlock still succeeds, but the later lock
        // attempt is refused.
        harness.send(VehicleCommand.EngineStart(VIN))
        val page = harness.open<VehicleLockDialog>(Command.Navigation.LeafPage.VehicleLock())
        val lines = harness.statusLines(page.viewModel)
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, doors = Doors(lockStateOverall = valid(DoorLockOverallStatus.LOCKED))))
        harness.idle()
        assertEquals(page.getString(R.string.mycar_leafpage_vehiclelock_statusline_islocked_title), lines.last())
        // With the doors reported locked, the lock config is the preselected one.
        assertEquals(page.viewModel.lockConfig, page.viewModel.selectedActionbarConfig.value)

        page.viewModel.onActionButtonSelected(page.viewModel.unlockConfig)
        // The PIN is entered right after the unlock is selected; setPin was called at the start of
        // the test.
        harness.enterPin()
        val unlocked = page.getString(R.string.mycar_leafpage_vehiclelock_statusline_isunlocked_title)
        harness.waitFor { lines.last() == unlocked }
        // The DOORS_UNLOCK progress text must appear somewhere in the recorded lines.
        assertTrue(CommandRequestIdentifier.DOORS_UNLOCK.progressStringRes in lines)
        // After the unlock, the unlock config becomes the selected one.
        assertEquals(page.viewModel.unlockConfig, page.viewModel.selectedActionbarConfig.value)

        // The popup count is taken first, so the wait looks for a popup added by this lock
        // attempt.
        val popups = harness.popupTexts(page).size
        page.viewModel.onActionButtonSelected(page.viewModel.lockConfig)
        harness.waitFor { harness.popupTexts(page).size > popups }
        assertTrue(page.getString(R.string.mystar_leafpage_vehiclelock_infopopup_error_failed_due_ignition_on_text) in harness.popupTexts(page))
    }
}
