/*
 * Exercises the shared leaf page action bar through two pages. The test turns on the lock and
 * engine features, selects the vehicle, and sends lock and engine stop, so the car starts locked
 * with its engine off. It then starts the engine with a single tap and the PIN. On the lock page
 * it swipes right to unlock and left to lock while the engine runs, which the vehicle refuses.
 * Status lines are checked both as a history, to see the progress text, and as the text now shown,
 * and the private swipe helper fakes the drag with touch events.
 */
package com.ixtatia.mycar.screen.leafpage.shared

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.LockStatus
import com.ixtatia.mbcarkit.business.model.vehicle.RunningState
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class LeafPageBaseTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `action bar sends the command with the PIN, shows its progress and result, and a refused command's error`() {
        harness.features("ris-mycar-vehiclelock", "ris-mycar-remoteengine")
        // The home screen must have the vehicle selected before commands are sent for it.
        harness.home.onVehicleSelected(MBCarKit.loadVehicleByVin(VIN)!!)
        // Doors locked and engine stopped give both pages a known starting state.
        harness.send(VehicleCommand.DoorsLock(VIN))
        harness.send(VehicleCommand.EngineStop(VIN))
        harness.setPin()

        // single tap: start the engine
        val engine = harness.open<RemoteEngineDialog>(Command.Navigation.LeafPage.Engine())
        val engineLines = harness.statusLines(engine.viewModel)
        harness.idle()
        // Before the command the engine page must show the engine as stopped.
        assertEquals(engine.getString(R.string.mycar_leafpage_engine_statusline_isstopped_title), statusLine(engine.requireView()))
        // A single tap on the action bar button starts the engine; the PIN request follows.
        engine.requireView().findViewById<View>(R.id.slider_primary_button).performClick()
        harness.enterPin()
        harness.waitFor { MBCarKit.loadCurrentVehicleState(VIN).engine.engineRunningState.value == RunningState.RUNNING }
        harness.idle()
        // The progress text only passes through the status line, so it is looked up in the
        // collected history.
        assertTrue(CommandRequestIdentifier.ENGINE_START.progressStringRes in engineLines)
        assertEquals(engine.getString(R.string.mycar_leafpage_engine_statusline_isrunning_title), statusLine(engine.requireView()))
        // Closes the engine page so the lock page opens on an empty dialog stack; the engine keeps
        // running in the vehicle state.
        LeafPageNavigator.clearDialogStack(harness.home, false)

        // swipe: unlock the doors, then lock them while the engine runs, which the vehicle refuses
        val page = harness.open<VehicleLockDialog>(Command.Navigation.LeafPage.VehicleLock())
        val lines = harness.statusLines(page.viewModel)
        harness.idle()
        assertEquals(page.getString(R.string.mycar_leafpage_vehiclelock_statusline_islocked_title), statusLine(page.requireView()))
        val button = page.requireView().findViewById<View>(R.id.slider_primary_button)
        // A positive distance drags right across the whole root width, which unlocks.
        swipe(button, button.rootView.width.toFloat())
        harness.enterPin()
        harness.waitFor { MBCarKit.loadCurrentVehicleState(VIN).doors.frontLeft.lockStatus.value == LockStatus.UNLOCKED }
        harness.idle()
        assertTrue(CommandRequestIdentifier.DOORS_UNLOCK.progressStringRes in lines)
        assertEquals(page.getString(R.string.mycar_leafpage_vehiclelock_statusline_isunlocked_title), statusLine(page.requireView()))
        // Once unlocked, the action bar's selected config must be the unlock one.
        assertEquals(page.viewModel.unlockConfig, page.viewModel.selectedActionbarConfig.value)

        // A negative distance drags left to lock; the engine started above is still running, so
        // the vehicle refuses.
        swipe(button, -button.rootView.width.toFloat())
        val error = page.getString(R.string.mystar_leafpage_vehiclelock_infopopup_error_failed_due_ignition_on_text)
        harness.waitFor { error in harness.popupTexts(page) }
        assertTrue(error in harness.popupTexts(page))
        // After the refusal the action button is enabled again and the doors stay unlocked.
        assertEquals(State.ENABLED, page.viewModel.actionButtonState.value)
        assertEquals(LockStatus.UNLOCKED, MBCarKit.loadCurrentVehicleState(VIN).doors.frontLeft.lockStatus.value)
    }

    /**
     * The first text inside the status line view, its title.
     */
    private fun statusLine(page: View) = harness.texts(page.findViewById(R.id.status_line_view)).first()

    /** Drags [button] by [distance] and lets it snap to the action under it. */
    private fun swipe(button: View, distance: Float) {
        // Every event shares the same down and event time, so they form one gesture.
        val time = SystemClock.uptimeMillis()
        // A leftward drag starts at -distance so every x stays non-negative: for a distance of
        // -1080 the touch goes 1080, 540, 0. A rightward drag starts at 0.
        val start = if (distance < 0) -distance else 0f
        // Down at the start, moves to half and then the full distance, and up at the end point; y
        // stays at 10.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to distance / 2, MotionEvent.ACTION_MOVE to distance, MotionEvent.ACTION_UP to distance)
            .forEach { (action, x) -> button.dispatchTouchEvent(MotionEvent.obtain(time, time, action, start + x, 10f, 0)) }
        // Half a second of looper time lets the slider snap to its action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
