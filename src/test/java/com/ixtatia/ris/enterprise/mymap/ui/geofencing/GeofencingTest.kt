/*
 * Drives the geofencing screens end to end under the MyMapApp rule. behaviourPage opens the map,
 * parks the car and centres the map on it, then walks from the areas page through the location
 * page to the behaviour page. newArea fills in and saves that page, and returns the areas page
 * once its list holds a GeofenceViewItem. Each test starts from one of these two helpers. It then
 * checks what the list, the violations page or a fresh fetch shows once the back end has answered,
 * using idleMain to wait on a condition rather than for a fixed time.
 */
package com.ixtatia.ris.enterprise.mymap.ui.geofencing

import android.view.View
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentGeofencingBinding
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingFenceBinding
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.ui.newareabehaviour.NewAreaBehaviourFragment
import com.ixtatia.ris.enterprise.mymap.ui.newarealocation.NewAreaLocationFragment
import com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsListFragment
import com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsViewItem
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class GeofencingTest {

    /**
     * JUnit makes a new instance of the test class, and so of this rule, for each test method.
     */
    @get:Rule
    val app = MyMapApp()

    /** The behaviour page of a new area around the parked car, reached with the location page's Next. */
    private fun behaviourPage(): NewAreaBehaviourFragment {
        app.features("ris-mycar-geofence")
        val map = app.openMap()
        // The car is parked on the same coordinate the map is then centred on at zoom 15.
        app.vehicleParkedAt(48.7840, 9.1817)
        map.mapManager.myMap.center(GeoCoordinate(48.7840, 9.1817), 15.0, false)
        navigator.showGeofencingFragment()
        // The view model is taken before idleMain, so the page's first load has settled by the
        // time onNewAreaClicked is called on it.
        val areas = shownPage<GeofencingFragment>().viewModel
        idleMain()
        areas.onNewAreaClicked()
        // The location page's mb_primary_button_1 is tapped as drawn. shownPage then returns the
        // behaviour page it leads to, with the page type inferred from the return type.
        shownPage<NewAreaLocationFragment>().requireView().findViewById<View>(R.id.mb_primary_button_1).tapDrawn()
        return shownPage()
    }

    /** A new area "Home" around the parked car, reporting when the car leaves it: the areas page that lists it. */
    private fun newArea(): GeofencingFragment {
        val behaviour = behaviourPage()
        with(behaviour.viewModel) {
            name.value = "Home"
            // Of the two trigger flags only triggerOnLeave ends up true, and the list shows that
            // choice through the area's violationType.
            triggerOnEntryAndLeave.value = false
            triggerOnLeave.value = true
            onSaveClicked(behaviour.requireView())
        }
        val page = shownPage<GeofencingFragment>()
        // Saving is answered asynchronously, so the wait ends only when a GeofenceViewItem is
        // listed.
        idleMain { page.viewModel.recyclerItemList.value.any { it is GeofenceViewItem } }
        return page
    }

    @Test
    fun createsAnAreaThatReportsLeavingAndListsTheViolation() {
        val list = newArea().viewModel
        val area = list.recyclerItemList.value.filterIsInstance<GeofenceViewItem>().single()
        // Name and active state are compared as one list, so a failure shows both values.
        assertEquals(listOf("Home", true), listOf(area.name.value, area.isActive.value))

        // The car drives off: the back end notices it left the area.
        val leftAt = Date()
        // Two positions a minute apart: first on the car's parking spot inside the area, then some
        // 8 km away at leftAt.
        app.vehicles.geofences.vehicleAt(MyCarApp.VIN, 48.7840, 9.1817, leftAt.time - 60_000)
        app.vehicles.geofences.vehicleAt(MyCarApp.VIN, 48.8400, 9.2500, leftAt.time)
        list.onViolationsClicked()
        val violations = shownPage<ViolationsListFragment>().viewModel
        idleMain { violations.recyclerItemList.value.any { it is ViolationsViewItem } }
        val left = violations.recyclerItemList.value.filterIsInstance<ViolationsViewItem>().single()
        assertEquals("Home", left.fenceName.value)
        assertEquals(area.violationType.value, left.violationType.value)
        // Only the HH:mm of leftAt, formatted in the default locale, has to appear in the row's
        // time text.
        assertTrue(left.time.value!!.contains(SimpleDateFormat("HH:mm", Locale.getDefault()).format(leftAt)))
    }

    @Test
    fun aSecondAlertChoiceUnticksTheFirstAndTheBackEndKeepsIt() {
        val behaviour = behaviourPage()
        // Both choices are found by id in the drawn page and tapped as a user would, not set
        // through the view model.
        val enters = behaviour.requireView().findViewById<RadioButton>(R.id.mb_radio_button_4)
        val entersOrLeaves = behaviour.requireView().findViewById<RadioButton>(R.id.mb_radio_button_6)
        enters.tapDrawn()
        entersOrLeaves.tapDrawn()
        // Both checked states are compared in one list: the second tap must have cleared the
        // first.
        assertEquals(listOf(false, true), listOf(enters.isChecked, entersOrLeaves.isChecked))
        behaviour.viewModel.onSaveClicked(behaviour.requireView())
        // The areas page lists the area as the back end answered its creation.
        val page = shownPage<GeofencingFragment>()
        idleMain { page.viewModel.recyclerItemList.value.any { it is GeofenceViewItem } }
        // The listed area's violationType must read the same as the label of the ticked radio
        // button.
        assertEquals(entersOrLeaves.text.toString(), page.viewModel.recyclerItemList.value.filterIsInstance<GeofenceViewItem>().single().violationType.value)
    }

    @Test
    fun switchesAnAreaOffOnTheBackEnd() {
        val page = newArea()
        // drawnRows lays out the areas list until a fence row is drawn. The single
        // ItemGeofencingFenceBinding is the area that newArea made.
        val row = DataBindingUtil.getBinding<FragmentGeofencingBinding>(page.requireView())!!.rvAreas.drawnRows { drawn -> drawn.any { it is ItemGeofencingFenceBinding } }
            .filterIsInstance<ItemGeofencingFenceBinding>().single()
        row.switchGeofence.tapDrawn()
        // The switch's request is done once the row's item stops loading. Comparing with false
        // keeps the wait going while the value is still null.
        idleMain { row.item!!.isLoading.value == false }
        // Listed anew from the back end, the area is off.
        page.viewModel.fetchFences()
        // singleOrNull lets the wait go on while the refreshed list is empty or not yet updated,
        // instead of throwing.
        idleMain { page.viewModel.recyclerItemList.value.filterIsInstance<GeofenceViewItem>().singleOrNull()?.isActive?.value == false }
        assertEquals(false, page.viewModel.recyclerItemList.value.filterIsInstance<GeofenceViewItem>().single().isActive.value)
    }
}
