/*
 * Walks the remote engine start page through its checks with a PIN set and the preconditions
 * checklist switched on. A stopped, locked car enables the start action. An unlock sent mid-way
 * disables it and makes a start attempt fail with a doors-not-locked popup. After a lock is sent,
 * the same start succeeds and the action turns to stop. The status lines are collected over the
 * whole run, so the newest line and its predecessor can be checked.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.DoorLockOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.DoorOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Doors
import com.ixtatia.mbcarkit.business.model.vehicle.Engine
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.RunningState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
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
class RemoteEngineLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `checks the stopped car, refuses to start it unlocked, then starts it with the PIN`() {
        harness.setPin()
        // This flag turns on the preconditions checklist, whose config the wait below depends on.
        harness.features("ris-mystar-res-leafpage-show-preconditions-checklist")
        val page = harness.open<RemoteEngineDialog>(Command.Navigation.LeafPage.Engine())
        // lines collects the status line texts as they change: last() is the newest, and earlier
        // entries stay readable by index.
        val lines = harness.statusLines(page.viewModel)
        // A stopped, ignition-locked, locked and closed car with remote start inactive meets the
        // start checks, so the action is enabled.
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(
            VIN,
            engine = Engine(engineRunningState = valid(RunningState.NOT_RUNNING), ignitionState = valid(IgnitionState.LOCK),
                remoteStartActiveState = valid(ActiveState.INACTIVE)),
            doors = Doors(lockStateOverall = valid(DoorLockOverallStatus.LOCKED), stateOverall = valid(DoorOverallStatus.CLOSED))
        ))
        harness.waitFor { page.viewModel.viewState.value?.remoteEngineChecksConfig != null }
        assertEquals(page.getString(R.string.mycar_leafpage_engine_statusline_isstopped_title), lines.last())
        assertEquals(State.ENABLED, page.viewModel.actionButtonState.value)
        // The start config is kept so the same action can be selected again once the button has
        // turned disabled.
        val start = page.viewModel.selectedActionbarConfig.value!!
        assertEquals(R.string.mycar_leafpage_engine_actionbutton_start, start.textResId)

        // Another app unlocks the car as the user starts its engine.
        harness.send(VehicleCommand.DoorsUnlock(VIN))
        // The wait ends only when the lock status check is flagged as a warning, which is the
        // unlocked car.
        harness.waitFor { page.viewModel.viewState.value?.remoteEngineChecksConfig?.vehicleLockStatus?.isWarning == true }
        assertEquals(page.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_carunlocked_title), lines.last())
        assertEquals(State.DISABLED, page.viewModel.actionButtonState.value)
        // The popup count is taken first, so the wait below detects a new popup rather than any
        // popup already open.
        val popups = harness.popupTexts(page).size
        // The view model is called directly although the button is disabled. The refusal therefore
        // has to come from the start attempt itself, as an error popup.
        page.viewModel.onActionButtonSelected(start)
        harness.enterPin()
        harness.waitFor { harness.popupTexts(page).size > popups }
        assertTrue(page.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_doors_not_locked_text) in harness.popupTexts(page))

        harness.send(VehicleCommand.DoorsLock(VIN))
        page.viewModel.onActionButtonSelected(start)
        harness.enterPin()
        val running = page.getString(R.string.mycar_leafpage_engine_statusline_isrunning_title)
        // The wait ends when the running title is the newest line, e.g. lines [..., progress,
        // running]. The line just before it must be the engine start progress text.
        harness.waitFor { lines.last() == running }
        assertEquals(CommandRequestIdentifier.ENGINE_START.progressStringRes, lines[lines.indexOf(running) - 1])
        // Once running, the selected action shows the stop text.
        assertEquals(R.string.mycar_leafpage_engine_actionbutton_stop, page.viewModel.selectedActionbarConfig.value?.textResId)
    }
}
