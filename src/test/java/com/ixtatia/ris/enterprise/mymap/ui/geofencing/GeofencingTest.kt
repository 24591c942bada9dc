package com.ixtatia.ris.enterprise.mymap.ui.geofencing

import com.ixtatia.mycar.MyCarApp
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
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

    @get:Rule
    val app = MyMapApp()

    @Test
    fun createsAnAreaThatReportsLeavingAndListsTheViolation() {
        app.features("ris-mycar-geofence")
        app.services(11)
        val map = app.openMap()
        vehicleParkedAt(48.7840, 9.1817)
        map.mapManager.myMap.center(GeoCoordinate(48.7840, 9.1817), 15.0, false)
        navigator.showGeofencingFragment()
        val areas = shownPage<GeofencingFragment>().viewModel
        idleMain()
        areas.onNewAreaClicked()
        shownPage<NewAreaLocationFragment>().viewModel.onNextClicked()
        val behaviour = shownPage<NewAreaBehaviourFragment>()
        with(behaviour.viewModel) {
            name.value = "Home"
            triggerOnEntryAndLeave.value = false
            triggerOnLeave.value = true
            onSaveClicked(behaviour.requireView())
        }
        val list = shownPage<GeofencingFragment>().viewModel
        idleMain { list.recyclerItemList.value.any { it is GeofenceViewItem } }
        val area = list.recyclerItemList.value.filterIsInstance<GeofenceViewItem>().single()
        assertEquals(listOf("Home", true), listOf(area.name.value, area.isActive.value))

        // The car drives off: the back end notices it left the area.
        val leftAt = Date()
        app.vehicles.geofences.vehicleAt(MyCarApp.VIN, 48.7840, 9.1817, leftAt.time - 60_000)
        app.vehicles.geofences.vehicleAt(MyCarApp.VIN, 48.8400, 9.2500, leftAt.time)
        list.onViolationsClicked()
        val violations = shownPage<ViolationsListFragment>().viewModel
        idleMain { violations.recyclerItemList.value.any { it is ViolationsViewItem } }
        val left = violations.recyclerItemList.value.filterIsInstance<ViolationsViewItem>().single()
        assertEquals("Home", left.fenceName.value)
        assertEquals(area.violationType.value, left.violationType.value)
        assertTrue(left.time.value!!.contains(SimpleDateFormat("HH:mm", Locale.getDefault()).format(leftAt)))
    }
}
