package com.ixtatia.mycar.screen.leafpage.caralarm

import com.ixtatia.mbcarkit.business.model.vehicle.ActiveSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.ArmedState
import com.ixtatia.mbcarkit.business.model.vehicle.Collision
import com.ixtatia.mbcarkit.business.model.vehicle.Theft
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.shared.command.Command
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
    fun `shows the armed sensors, then the sounding alarm, and stops it`() {
        val page = harness.open<CarAlarmDialog>(Command.Navigation.LeafPage.CarAlarm())
        val model = page.viewModel
        fun status(alarm: ActiveState, interior: ActiveSelectionState) = VehicleStatus(
            VIN, theft = Theft(
                alarmActive = valid(alarm), systemArmed = valid(ArmedState.ARMED),
                interiorProtectionStatus = valid(interior), towProtectionSensorStatus = valid(ActiveSelectionState.ACTIVE),
                collision = Collision(parkEventSensorStatus = valid(ActiveSelectionState.ACTIVE))
            )
        )

        model.onVehicleStatusUpdate(status(ActiveState.INACTIVE, ActiveSelectionState.NOT_ACTIVE_SELECTED))
        harness.idle()
        assertEquals(CarAlarmState.Status.PARTIALLY_ACTIVE, model.viewState.value!!.carAlarmStatus)
        assertFalse(model.actionButtonVisibility.value!!)

        model.onVehicleStatusUpdate(status(ActiveState.ACTIVE, ActiveSelectionState.ACTIVE))
        harness.idle()
        assertTrue(model.viewState.value!!.isAlarmActivated)
        assertTrue(model.actionButtonVisibility.value!!)

        var stopped = false
        model.onAlarmStoppedEvent.observeForever { stopped = true }
        model.onActionButtonSelected(model.stopCarAlarmConfig)
        harness.waitFor { stopped }
        assertTrue(stopped)
    }
}
