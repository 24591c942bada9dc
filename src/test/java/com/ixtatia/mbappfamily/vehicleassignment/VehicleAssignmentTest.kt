package com.ixtatia.mbappfamily.vehicleassignment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.menu.LoginMenuProvider
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementActivity
import com.ixtatia.mbappfamily.withText
import com.ixtatia.mbcarkit.standin.VehicleRestStandIn
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class VehicleAssignmentTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `the garage assigns a vehicle the back end holds by its VIN and the code it shows, and shows the users of the selected vehicle`() {
        harness.vehicles.addVehicle(VehicleRestStandIn.Vehicle(OTHER_VIN, "GLC 300", "S-MB 2", emptyList()).apply { assigned = false })
        harness.vehicles.vehicle(VIN)!!.apply {
            users += listOf("Driver", "Second driver")
            profiles += "Driver"
        }
        val home = harness.home
        val garage = home.findViewById<View>(R.id.content_container)
        home.onMenuItemClicked(LoginMenuProvider.VEHICLES)
        harness.waitFor { garage.withText(home.getString(R.string.garage_assign_vin)) != null }
        garage.withText(home.getString(R.string.garage_assign_vin))!!.performClick()
        harness.covered {
            val assign = Robolectric.buildActivity(AssignVehicleActivity::class.java, nextStarted(home)).setup().get()
            harness.waitFor { assign.findViewById<View>(R.id.et_vin) != null }
            assign.findViewById<EditText>(R.id.et_vin).setText(OTHER_VIN)
            assign.findViewById<View>(R.id.btn_generate_code).performClick()
            harness.waitFor { assign.findViewById<View>(R.id.btn_validate)?.hasOnClickListeners() == true }
            harness.allViews(assign.window.decorView).filterIsInstance<EditText>().first().setText(harness.vehicles.lastCodeTo(OTHER_VIN))
            assign.findViewById<View>(R.id.btn_validate).performClick()
            harness.waitFor { harness.vehicles.vehicle(OTHER_VIN)!!.assigned }
        }
        assertTrue(harness.vehicles.vehicle(OTHER_VIN)!!.assigned)

        garage.withText(home.getString(R.string.garage_user_management))!!.performClick()
        harness.covered {
            val users = Robolectric.buildActivity(VehicleUserManagementActivity::class.java, nextStarted(home)).setup().get()
            harness.waitFor { users.findViewById<TextView>(R.id.vehicle_profile_count).text.first().isDigit() }
            assertEquals("1 of 4 profiles used", users.findViewById<TextView>(R.id.vehicle_profile_count).text.toString())
        }
    }

    private companion object {
        const val OTHER_VIN = "WDD1234567A000002"
    }
}
