/*
 * Checks the whole path from searching a place to the route page's summary, with the app driven
 * through the MyMapApp rule. The car is parked, the map is centred near the place, a search typed
 * into the search page's view model must yield exactly one result, and clicking it opens the place
 * page. A tap on its Route button opens the route page. Once the route page's view model reports
 * the route as shown, the test checks the waypoint classes, the title, the distance, the
 * duration's unit and that range-assist route details are listed.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route

import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentRouteBinding
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.ui.SearchFragment
import com.ixtatia.ris.enterprise.mymap.ui.items.SearchResultItem
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteDetailsItem
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.StartItem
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
class RouteTest {

    @get:Rule
    val app = MyMapApp()

    @Test
    fun routesFromTheCarToAPlace() {
        val map = app.openMap()
        app.vehicleParkedAt(48.7700, 9.1700)
        // Centres the map at zoom 14 without animation, near the place the search is expected to
        // find.
        map.mapManager.myMap.center(GeoCoordinate(48.7850, 9.1830), 14.0, false)
        val search = shownPage<SearchFragment>().searchViewModel
        search.onSearchTextChanged("central")
        // Waits for a search result; single() then requires exactly one, so a second match fails
        // the test.
        idleMain { search.placesList.value.any { it is SearchResultItem } }
        search.placesList.value.filterIsInstance<SearchResultItem>().single().onClicked()
        // A finger on the place page's Route.
        shownPage<PoiDetailFragment>().requireView().findViewById<View>(R.id.route).tapDrawn()

        val route = DataBindingUtil.getBinding<FragmentRouteBinding>(shownPage<RouteFragment>().requireView())!!.viewModel!!
        // Every value read below is only checked once the route counts as shown.
        idleMain { route.isRouteShown.value == true }
        // From the car to the place, about 1.8 km; the electric car's route is planned by range assist, its legs listed.
        assertEquals(listOf(StartItem::class, DestinationItem::class), route.wayPoints.value.map { it::class })
        assertEquals("Central Station", route.title.value)
        assertEquals("(1.8 km)", route.routeDistance.value)
        // Only the unit is checked, since the minute count can vary.
        assertTrue(route.routeDuration.value!!.endsWith("min"))
        assertTrue(route.maneuver.value.any { it is EqOptimizedRouteDetailsItem })
    }
}
