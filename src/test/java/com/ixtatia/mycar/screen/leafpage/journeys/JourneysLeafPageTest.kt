/*
 * Checks the journeys page. The first test opens it from its home widget and compares the
 * from-start and from-reset figures line by line. The second test pushes a status holding only the
 * odometer. It checks that the overview shows that mileage and that the from-start listing has no
 * rows.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

import android.widget.LinearLayout
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.shared.command.Command
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class JourneysLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `Trips on the Vehicle tab shows the car's figures since the start and since the reset`() {
        val page = harness.openWidget<JourneysDialog>(R.string.mystar_home_widget_journeys_title)
        // Each line's figure: distance, driving time, average speed and consumption.
        val figures = { id: Int -> harness.texts(page.requireView().findViewById<LinearLayout>(id)).filterIndexed { line, _ -> line % 2 == 1 } }

        assertEquals(listOf("42.5 km", "47 minutes", "54.3 km/h", "18.9 kWh/100 km"), figures(R.id.from_start_listing))
        // Longer times show hours before minutes, e.g. 23 hours 16 minutes.
        assertEquals(listOf("1234.5 km", "23 hours 16 minutes", "53.1 km/h", "20.4 kWh/100 km"), figures(R.id.from_reset_listing))
    }

    @Test
    fun `shows the mileage from the vehicle status and leaves out the values not received`() {
        val page = harness.open<JourneysDialog>(Command.Navigation.LeafPage.Journeys())
        // Only the odometer is set, valid with 12345 km; every other status field stays at its
        // default.
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, vehicle = VehicleData(odo = VehicleAttribute(StatusEnum.VALID, Date(), 12345,
            VehicleAttribute.Unit("12345", DisplayUnitCase.DISTANCE_UNIT, DistanceUnit.KILOMETERS)))))
        harness.idle()

        // The overview holds only the total mileage label and its value, so its texts are exactly
        // these two.
        assertEquals(listOf(page.getString(R.string.mycar_leafpage_journeys_line_total_mileage_label), "12345 km"),
            harness.texts(page.requireView().findViewById<LinearLayout>(R.id.overview_listing)))
        // With no from-start values received, that listing gets no rows at all rather than empty
        // ones.
        assertEquals(0, page.requireView().findViewById<LinearLayout>(R.id.from_start_listing).childCount)
    }
}
