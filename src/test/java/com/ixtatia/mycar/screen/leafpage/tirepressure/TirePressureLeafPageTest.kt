/*
 * Checks the tire pressure leaf page in two ways. Opened from its Vehicle-tab widget, the page
 * shows the four values of the vehicle data the harness starts with. Opened directly, it is fed a
 * VehicleStatus built with the tire helper. The assertions read both the rendered text views and
 * the view model's view state.
 */
package com.ixtatia.mycar.screen.leafpage.tirepressure

import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.Tire
import com.ixtatia.mbcarkit.business.model.vehicle.TireMarkerState
import com.ixtatia.mbcarkit.business.model.vehicle.Tires
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.PressureUnit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.shared.command.Command
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class TirePressureLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    /**
     * Builds a valid tire attribute in kPa whose unit text is the Double's string form, so 180.0
     * gives "180.0"; the second test therefore checks with contains("180") instead of an exact
     * string.
     */
    private fun tire(kpa: Double, marker: TireMarkerState) = Tire(
        VehicleAttribute(StatusEnum.VALID, Date(), kpa, VehicleAttribute.Unit("$kpa", DisplayUnitCase.PRESSURE_UNIT, PressureUnit.KPA)),
        valid(marker))

    @Test
    fun `Tyres on the Vehicle tab shows the car's four pressures and that they are fine`() {
        val page = harness.openWidget<TirePressureDialog>(R.string.mycar_home_widget_tirepressure_title)
        // The expected texts follow the id list order: front left, front right, rear left, rear
        // right.
        assertEquals(listOf("250 kPa", "250 kPa", "270 kPa", "270 kPa"),
            listOf(R.id.tire_front_left, R.id.tire_front_right, R.id.tire_rear_left, R.id.tire_rear_right).map { harness.text(page, it) })
        // With all four pressures fine, the first status line is the no-warning title.
        assertEquals(page.getString(R.string.mycar_leafpage_tirepressure_statusline_nowarning_title), page.viewModel.statusLineConfig.value!!.first()!!.textPrimary)
    }

    @Test
    fun `shows each tire's pressure from the vehicle status and flags the tire with a warning`() {
        val page = harness.open<TirePressureDialog>(Command.Navigation.LeafPage.TirePressure())
        // Only the two front tires are given; the rear ones keep the Tires defaults and are not
        // checked.
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, tires = Tires(
            frontLeft = tire(180.0, TireMarkerState.LOW_PRESSURE),
            frontRight = tire(240.0, TireMarkerState.NO_WARNING))))
        harness.idle()

        assertTrue(harness.text(page, R.id.tire_front_left).contains("180"))
        assertTrue(harness.text(page, R.id.tire_front_right).contains("240"))
        // LOW_PRESSURE marks the front left tire as a warning, while NO_WARNING leaves the front
        // right without one.
        assertTrue(page.viewModel.viewState.value!!.tireFrontLeft.isWarning)
        assertEquals(false, page.viewModel.viewState.value!!.tireFrontRight.isWarning)
    }
}
