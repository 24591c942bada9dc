package com.ixtatia.mycar.screen.vehicle

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixtatia.mbappfamily.menu.LoginMenuProvider
import com.ixtatia.mbappfamily.vehicleselection.GarageFragment
import com.ixtatia.mbappfamily.views.MBProfileMenuHeader
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.standin.VehicleRestStandIn
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.main.HomeNavigationPage
import com.ixtatia.mycar.screen.scrollToRow
import com.ixtatia.mycar.screen.tapDrawn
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
class VehicleScreenTest {

    @get:Rule
    val harness = LeafPageHarness()

    /**
     * A getter, so every use reads the harness's current home activity.
     */
    private val home get() = harness.home

    @Test
    fun `the vehicle picked in the garage is the one the home and vehicle screens and the menu header show`() {
        harness.vehicles.addVehicle(VehicleRestStandIn.Vehicle(OTHER, "GLC 300", "S-MB 2", emptyList()).apply { services += 505 })
        harness.features("ris-mycar-range", "ris-mycar-journey", "ris-mycar-vehicleservice")
        // Re-reads the widget on each call. It returns an empty list while the widget is absent,
        // so waitFor keeps polling instead of failing.
        val vehicleTab = { home.findViewById<View>(R.id.services_list_widgets)?.let { harness.texts(it) }.orEmpty() }
        // Setting selectedItemId switches the tab in the same way a tap on the bottom bar would.
        home.findViewById<BottomNavigationView>(R.id.view_bottom_navigation).selectedItemId = R.id.id_vehicle_services_tab
        // The EQC's valet parking, and the start's collision on the park damage tile, once the car's status has built the tiles.
        harness.waitFor { vehicleTab().containsAll(listOf("Automatic parking", "Light bump while parked")) }
        assertTrue(vehicleTab().containsAll(listOf("Automatic parking", "Light bump while parked")))

        home.onMenuItemClicked(LoginMenuProvider.VEHICLES)
        // Once the garage has loaded, the user pages through it to the vehicle.
        harness.waitFor {
            (home.currentContentFragment() as? GarageFragment)?.view?.run {
                // The loader must be gone first; the row is then sought by scrolling, because it
                // may lie below the drawn rows.
                findViewById<View>(R.id.progress_loading).visibility == View.GONE &&
                    findViewById<RecyclerView>(R.id.recycler_vehicles).scrollToRow { textView(it.itemView, "GLC 300") != null } != null
            } == true
        }
        var vehicle: View = textView(home.currentContentFragment()!!.requireView(), "GLC 300")!!
        // The label itself has no click listener, so this climbs to the nearest clickable
        // ancestor, which is the vehicle's row.
        while (!vehicle.hasOnClickListeners()) vehicle = vehicle.parent as View
        vehicle.tapDrawn()
        harness.idle()
        assertEquals(OTHER, MBCarKit.selectedFinOrVin())
        // The header shows the model and the plate on two lines.
        assertEquals("GLC 300\nS-MB 2", home.findViewById<MBProfileMenuHeader>(R.id.menu_header).vehicleView.text.toString())

        home.onMenuItemClicked(LoginMenuProvider.HOME)
        harness.waitFor { home.currentContentFragment() is HomeNavigationPage }
        // The plate shows once the socket brings the GLC's status.
        harness.waitFor { home.findViewById<View?>(R.id.home_tab_recycler_view)?.let { harness.texts(it).containsAll(listOf("GLC 300", "S-MB 2")) } == true }
        assertTrue(harness.texts(home.findViewById(R.id.home_tab_recycler_view)).containsAll(listOf("GLC 300", "S-MB 2")))
        home.findViewById<BottomNavigationView>(R.id.view_bottom_navigation).selectedItemId = R.id.id_vehicle_services_tab
        // The tiles are built anew once the socket brings the GLC's status.
        harness.waitFor { vehicleTab().containsAll(listOf("Tank", "Trips", "Service")) }
        // The missing "Automatic parking" tile proves the tiles were rebuilt for the GLC and not
        // merged with the EQC's.
        assertTrue(vehicleTab().containsAll(listOf("Tank", "Trips", "Service")) && "Automatic parking" !in vehicleTab())
    }

    /**
     * Returns the first TextView whose text equals the given text exactly, or null if there is
     * none.
     */
    private fun textView(view: View, text: String) = harness.allViews(view).firstOrNull { it is TextView && it.text == text }

    companion object {
        /**
         * The VIN of the vehicle added in the test.
         */
        const val OTHER = "WDD1234567A000002"
    }
}
