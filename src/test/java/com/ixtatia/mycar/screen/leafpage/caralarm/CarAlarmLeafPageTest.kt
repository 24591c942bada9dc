/*
 * Checks the car alarm page. The first test opens it from the home widget, sees every sensor armed
 * and switches the interior sensor off by finger until the car reports it unselected. The second
 * test checks that switching collision detection off adds its status line. The third test feeds a
 * VehicleStatus with a sounding alarm straight into the view model, then selects the stop action
 * and waits for the alarm-stopped event.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.ArmedState
import com.ixtatia.mbcarkit.business.model.vehicle.Collision
import com.ixtatia.mbcarkit.business.model.vehicle.Theft
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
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
class CarAlarmLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `from the start, Alarm system shows the car's armed sensors, and the interior sensor switched off by finger is reported off`() {
        val page = harness.openWidget<CarAlarmDialog>(R.string.mycar_home_widget_car_alarm_title)
        // Looks for a visible TextView with the given string, since hidden views may carry the
        // same text.
        val shows = { text: Int -> harness.viewsOf<TextView>(page.requireView()).any { it.isShown && it.text == page.getString(text) } }
        val interior = page.requireView().findViewById<View>(R.id.car_alarm_interior_motion_toggle).findViewById<CompoundButton>(R.id.switch_toggle)
        assertTrue(shows(R.string.mycar_leafpage_caralarm_statusline_completelyactive_title))
        assertTrue(interior.isShown && interior.isChecked)

        interior.tapDrawn()
        val reported = { MBCarKit.loadCurrentVehicleState(VIN).theft.interiorProtectionStatus.value }
        // Waits both for the reported state and for the command to stop running, so the switch and
        // status line have settled.
        harness.waitFor { reported() == ActiveSelectionState.NOT_ACTIVE_UNSELECTED && page.viewModel.isCommandRunningLiveData.value == false }
        assertEquals(ActiveSelectionState.NOT_ACTIVE_UNSELECTED, reported())
        assertFalse(interior.isChecked)
        assertTrue(shows(R.string.mycar_leafpage_caralarm_statusline_partiallyactive_title))
    }

    @Test
    fun `switching collision detection off shows that it is being switched off`() {
        val page = harness.open<CarAlarmDialog>(Command.Navigation.LeafPage.CarAlarm())
        val lines = harness.statusLines(page.viewModel)
        page.requireView().findViewById<View>(R.id.car_alarm_collision_toggle).findViewById<CompoundButton>(R.id.switch_toggle).tapDrawn()
        val off = R.string.mycar_leafpage_car_alarm_statusline_collision_toggle_deselect
        // The status lines are compared with the string resource id itself, not its text.
        harness.waitFor { off in lines }
        assertTrue(off in lines)
    }

    @Test
    fun `shows the sounding alarm and stops it`() {
        val page = harness.open<CarAlarmDialog>(Command.Navigation.LeafPage.CarAlarm())
        val model = page.viewModel
        // The status marks the alarm active and the system armed, with each sensor active and each
        // value wrapped with the harness's valid.
        model.onVehicleStatusUpdate(VehicleStatus(
            VIN, theft = Theft(
                alarmActive = valid(ActiveState.ACTIVE), systemArmed = valid(ArmedState.ARMED),
                interiorProtectionStatus = valid(ActiveSelectionState.ACTIVE), towProtectionSensorStatus = valid(ActiveSelectionState.ACTIVE),
                collision = Collision(parkEventSensorStatus = valid(ActiveSelectionState.ACTIVE))
            )
        ))
        harness.idle()
        assertTrue(model.viewState.value!!.isAlarmActivated)
        // A sounding alarm makes the action button visible, which is how the stop action is
        // offered.
        assertTrue(model.actionButtonVisibility.value!!)

        var stopped = false
        // observeForever needs no lifecycle owner, so the event reaches the test directly.
        model.onAlarmStoppedEvent.observeForever { stopped = true }
        model.onActionButtonSelected(model.stopCarAlarmConfig)
        harness.waitFor { stopped }
        assertTrue(stopped)
    }
}
