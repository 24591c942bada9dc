/*
 * Checks range-assist route planning on the map app's route page under Robolectric, driving the
 * app through the MyMapApp rule and its helpers. Each test starts from routeToTheOldTown, which
 * switches on a feature, opens the map, parks the car at a chosen point and battery level, opens
 * the route page to a fixed destination, and waits until the view model's maneuver list holds the
 * wanted item class. Tests then read that list or tap drawn rows. popupViews finds the route
 * page's dialog fragments that show a given text, so a test can wait for a popup and tap it.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentRouteBinding
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemEqOptimizedRouteBinding
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteDetailsItem
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import com.ixtatia.ris.enterprise.mymap.rowTexts
import com.ixtatia.ris.enterprise.mymap.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The runner and lazy application load come from the project. The qualifiers fix a 393 x 851 dp
 * screen so the page's rows get laid out. retrofit2 is listed so Robolectric loads that package
 * through its instrumenting class loader.
 */
@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"], qualifiers = "w393dp-h851dp")
class RangeAssistTest {

    /**
     * The rule gives the tests feature switches, openMap, vehicle parking and the rangeAssist
     * counter that they use.
     */
    @get:Rule
    val app = MyMapApp()

    /**
     * The route page from the car (its battery at 40 %, parked at [from], by default 190 km away) to the old town, once
     * its list holds an item of type [shown] (by default: the route with its charging stops).
     */
    private fun routeToTheOldTown(from: GeoCoordinate = GeoCoordinate(48.7840, 9.1817), shown: Class<*> = EqOptimizedRouteDetailsItem::class.java): FragmentRouteBinding {
        // The feature is switched on before the map opens, ahead of any route request.
        app.features("ris-mycar-eq-route-toggle")
        app.openMap()
        app.vehicleParkedAt(from.latitude, from.longitude, soc = 40)
        // Lets queued main-thread work run so the parked car is in place before the route page
        // asks for its start.
        idleMain()
        navigator.showRouteFragment(PoiDetail(null, "Old Town", GeoCoordinate(48.1374, 11.5755), ""))
        // getBinding gives null for a view without a data binding, and the !! then fails the test
        // at once.
        val page = DataBindingUtil.getBinding<FragmentRouteBinding>(shownPage<RouteFragment>().requireView())!!
        // Waits until the list holds an instance of shown; isInstance also matches subclasses.
        idleMain { page.viewModel!!.maneuver.value.any { shown.isInstance(it) } }
        return page
    }

    /** The views of the route page's popups that read [text]. */
    private fun popupViews(text: String): List<View> = shownPage<RouteFragment>().childFragmentManager.fragments.filterIsInstance<MBDialogFragment>()
        .flatMap { popup -> arrayListOf<View>().also { popup.view?.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) } }
        .filter { (it as TextView).text.toString() == text }

    @Test
    fun plansAChargingStopWhenTheBatteryDoesNotReach() {
        // With the defaults the car starts at 48.7840, 9.1817 with 40 % charge.
        val route = routeToTheOldTown().viewModel!!
        // 40 % does not reach the old town 190 km away: the car charges to 80 % at Ulm on the way.
        val (origin, stop, destination) = route.maneuver.value.filterIsInstance<EqOptimizedRouteDetailsItem>()
        assertTrue(origin.isOrigin && stop.isStopOver && destination.isDestination)
        assertEquals("40 %", origin.departureSoc.value)
        assertEquals(listOf("Motorway Park Ulm, Ulm", "80 %", "29 min"), listOf(stop.address.value, stop.departureSoc.value, stop.chargeTime.value))
        // The route distance has one decimal and sits in parentheses.
        assertEquals("(194.1 km)", route.routeDistance.value)
    }

    @Test
    fun switchingTheChargingStopRowOffShowsThePlainRoute() {
        val page = routeToTheOldTown()
        // drawnRows waits until the toggle row is actually drawn, and single() requires exactly
        // one such row before it is tapped.
        page.list.drawnRows { drawn -> drawn.any { it is ItemEqOptimizedRouteBinding } }.filterIsInstance<ItemEqOptimizedRouteBinding>().single().eqOptimzedRouteActivation.tapDrawn()
        val route = page.viewModel!!
        // Plain ManeuverItem rows appearing marks the route as reloaded without charging stops.
        idleMain { route.maneuver.value.any { it is ManeuverItem } }
        assertEquals(emptyList<Any>(), route.maneuver.value.filterIsInstance<EqOptimizedRouteDetailsItem>())
        // The row shows the user's choice, which the route check reads.
        assertEquals(listOf(false), route.maneuver.value.filterIsInstance<EqOptimizedRouteItem>().map { it.checkState })
        // The fallback is true, so reading false proves a stored false rather than the default.
        assertEquals(false, GlobalContext.get().koin.get<SettingsPreferences>().loadBool(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, true))

        // Switched on again with the battery at 15 %: "Go on" in the low-battery popup unchecks the row for this route only.
        app.vehicleParkedAt(48.7840, 9.1817, soc = 15)
        // The same row tapped again switches charging stops back on.
        page.list.drawnRows { drawn -> drawn.any { it is ItemEqOptimizedRouteBinding } }.filterIsInstance<ItemEqOptimizedRouteBinding>().single().eqOptimzedRouteActivation.tapDrawn()
        // The button text comes from resources, so the lookup follows whatever the string resource
        // holds.
        val goOn = page.root.context.getString(R.string.mystar_map_eq_route_user_info_continue)
        idleMain { popupViews(goOn).isNotEmpty() }
        // single() makes sure exactly one visible view carries that text before it is tapped.
        popupViews(goOn).single().tapDrawn()
        idleMain { route.maneuver.value.any { it is ManeuverItem } }
        assertEquals(listOf(false), route.maneuver.value.filterIsInstance<EqOptimizedRouteItem>().map { it.checkState })
        // Here the fallback is false, so true shows the stored preference stayed on while this
        // route's row is unchecked.
        assertEquals(true, GlobalContext.get().koin.get<SettingsPreferences>().loadBool(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, false))
    }

    @Test
    fun aDriveWithNoPossiblePlanShowsThePlainRouteAndTheErrorOnce() {
        // From Hamburg at 40 % no charging park is within reach: the route is drawn without charging stops.
        val page = routeToTheOldTown(from = GeoCoordinate(53.5511, 9.9937), shown = ManeuverItem::class.java)
        // Exactly one plan request: the failed plan is not asked for again.
        assertEquals(1, app.rangeAssist.drivesAsked)
        assertEquals(emptyList<Any>(), page.viewModel!!.maneuver.value.filterIsInstance<EqOptimizedRouteDetailsItem>())
        val error = page.root.context.getString(R.string.mystar_map_eq_route_user_info_error_body)
        idleMain { popupViews(error).isNotEmpty() }
        // A count of one checks that the error popup is not shown twice.
        assertEquals(1, popupViews(error).size)
    }

    /**
     * Repeats the class-level screen qualifiers on this one test.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun drawsTheStartAndDestinationRowsAndTheChargingStopRow() {
        val page = routeToTheOldTown()
        // Start and destination rows read the car's place and the destination name in that order.
        assertEquals(listOf("Where the vehicle is", "Old Town"), page.wayPointList.texts())
        assertTrue("Route with charging stops" in page.list.rowTexts())
    }
}
