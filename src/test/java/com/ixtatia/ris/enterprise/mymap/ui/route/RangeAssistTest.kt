package com.ixtatia.ris.enterprise.mymap.ui.route

import androidx.databinding.DataBindingUtil
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.StandInSetting
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentRouteBinding
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemEqOptimizedRouteBinding
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteDetailsItem
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import rangeassistserver.RangeAssistServerStandIn

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class RangeAssistTest {

    @get:Rule
    val app = MyMapApp()

    @get:Rule
    val gateway = StandInSetting("mymap.rangeAssistUrl", RangeAssistServerStandIn())

    /** The route page from the car (its battery at 40 %) to the old town 190 km away, once it shows the route with its charging stops. */
    private fun routeToTheOldTown(): FragmentRouteBinding {
        app.features("ris-mycar-eq-route-toggle")
        app.services(667)
        app.openMap()
        vehicleParkedAt(48.7840, 9.1817, soc = 40)
        idleMain()
        navigator.showRouteFragment(PoiDetail(null, "Old Town", GeoCoordinate(48.1374, 11.5755), ""))
        val page = DataBindingUtil.getBinding<FragmentRouteBinding>(shownPage<RouteFragment>().requireView())!!
        idleMain { page.viewModel!!.maneuver.value.any { it is EqOptimizedRouteDetailsItem } }
        return page
    }

    @Test
    fun plansAChargingStopWhenTheBatteryDoesNotReach() {
        val route = routeToTheOldTown().viewModel!!
        // 40 % does not reach the old town 190 km away: the car charges to 80 % at Ulm on the way.
        val (origin, stop, destination) = route.maneuver.value.filterIsInstance<EqOptimizedRouteDetailsItem>()
        assertTrue(origin.isOrigin && stop.isStopOver && destination.isDestination)
        assertEquals("40 %", origin.departureSoc.value)
        assertEquals(listOf("Motorway Park Ulm, Ulm", "80 %", "29 min"), listOf(stop.address.value, stop.departureSoc.value, stop.chargeTime.value))
        assertEquals("(194.1 km)", route.routeDistance.value)
    }

    @Test
    fun switchingTheChargingStopRowOffShowsThePlainRoute() {
        val page = routeToTheOldTown()
        page.list.drawnRows { drawn -> drawn.any { it is ItemEqOptimizedRouteBinding } }.filterIsInstance<ItemEqOptimizedRouteBinding>().single().eqOptimzedRouteActivation.tapDrawn()
        val route = page.viewModel!!
        idleMain { route.maneuver.value.any { it is ManeuverItem } }
        assertEquals(emptyList<Any>(), route.maneuver.value.filterIsInstance<EqOptimizedRouteDetailsItem>())
        // The row shows the user's choice, which the route check reads.
        assertEquals(listOf(false), route.maneuver.value.filterIsInstance<EqOptimizedRouteItem>().map { it.checkState })
        assertEquals(false, GlobalContext.get().koin.get<SettingsPreferences>().loadBool(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, true))
    }
}
