/*
 * Checks walking navigation from the phone's position to the parked car, with the app driven
 * through the MyMapApp rule. walkToTheCar feeds the phone a GPS fix through Robolectric's
 * LocationManager shadow, parks the car about 900 m away, opens the car's address page and clicks
 * its navigate-to-car action, then waits until the walking page's view model shows a route. One
 * test reads the distance, duration and list rows from that view model. The other expands the
 * bottom sheet through the navigator and checks that one tap on the page's expand button collapses
 * it again.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressVehicleBinding
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentWalkingNavigationBinding
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressFragment
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class WalkingNavigationTest {

    /**
     * The rule supplies the application, openMap and vehicle parking used below.
     */
    @get:Rule
    val app = MyMapApp()

    /** Walking navigation from the phone to the car about 900 m away, once its route shows. */
    private fun walkToTheCar(): WalkingNavigationViewModel {
        app.openMap()
        // The simulated fix is a GPS reading with 12 m accuracy and a current timestamp.
        shadowOf(app.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.7758; longitude = 9.1829; accuracy = 12f; time = System.currentTimeMillis() }
        )
        // The car's point is the same one the address page opens for two lines further down.
        app.vehicleParkedAt(48.7840, 9.1817)
        // Lets queued main-thread work run so the parked car is known before its address page
        // opens.
        idleMain()
        navigator.showVehicleAddressFragment(GeoCoordinate(48.7840, 9.1817))
        val car = DataBindingUtil.getBinding<FragmentAddressVehicleBinding>(shownPage<VehicleAddressFragment>().requireView())!!.viewModel!!
        // Clicking the action here is what puts the walking navigation page on screen for the next
        // lookup.
        car.onNavigateToCarClicked()

        val walk = DataBindingUtil.getBinding<FragmentWalkingNavigationBinding>(shownPage<WalkingNavigationFragment>().requireView())!!.viewModel!!
        // Waits for the route before any distance or maneuver is read.
        idleMain { walk.isRouteShown.value == true }
        return walk
    }

    @Test
    fun walksFromThePhoneToTheCar() {
        val walk = walkToTheCar()
        // About 900 m on foot from the phone to the car.
        assertEquals("(916 m)", walk.routeDistance.value)
        assertEquals("10 min", walk.routeDuration.value)
        // Compares simple class names, so the start, maneuver and destination item types need no
        // imports here.
        assertEquals(listOf("WalkingStartItem", "ManeuverItem", "WalkingDestinationItem"), walk.maneuversList.value.map { it.javaClass.simpleName })
    }

    @Test
    fun theArrowFoldsTheSheetThatWasPulledOpen() {
        walkToTheCar()
        // The sheet opens as a drag opens it, not through the arrow; one tap on the arrow folds it again.
        navigator.expandBottomSheet()
        idleMain { navigator.bottomSheetState?.value == BottomSheetState.EXPANDED }
        shownPage<WalkingNavigationFragment>().requireView().findViewById<View>(R.id.btn_expand).tapDrawn()
        // Waits for the sheet to settle in the collapsed state after one tap on the arrow.
        idleMain { navigator.bottomSheetState?.value == BottomSheetState.COLLAPSED }
        assertEquals(BottomSheetState.COLLAPSED, navigator.bottomSheetState?.value)
    }
}
