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
    fun `shows the mileage from the vehicle status and leaves out the values not received`() {
        val page = harness.open<JourneysDialog>(Command.Navigation.LeafPage.Journeys())
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, vehicle = VehicleData(odo = VehicleAttribute(StatusEnum.VALID, Date(), 12345,
            VehicleAttribute.Unit("12345", DisplayUnitCase.DISTANCE_UNIT, DistanceUnit.KILOMETERS)))))
        harness.idle()

        assertEquals(listOf(page.getString(R.string.mycar_leafpage_journeys_line_total_mileage_label), "12345 km"),
            harness.texts(page.requireView().findViewById<LinearLayout>(R.id.overview_listing)))
        assertEquals(0, page.requireView().findViewById<LinearLayout>(R.id.from_start_listing).childCount)
    }
}
