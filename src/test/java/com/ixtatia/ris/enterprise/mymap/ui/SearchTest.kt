/*
 * Drives the map's search panel from the user's side. One path runs a text search and opens a
 * result. That result's detail page sends the found address to the car. The other path uses the
 * category rows, whose parking entry opens the parking search near the parked car and again when
 * zoomed out too far. Each test opens the map through the app rule and sets where the search looks
 * by centring the map or parking the car. It then acts through view models or drawn rows and waits
 * for the asynchronous lists before asserting.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentSearchBinding
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemNamedPoiBinding
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemNoResultBinding
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemParkingSpotsBinding
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.texts
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressPoiBinding
import com.ixtatia.ris.enterprise.mymap.ui.items.SearchResultItem
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailFragment
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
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
class SearchTest {

    @get:Rule
    val app = MyMapApp()

    @Test
    fun findsPlacesByTextNearestFirstAndOpensOne() {
        val map = app.openMap()
        // Centring before the text changes sets the point the results are ranked from, which the
        // order check below depends on.
        map.mapManager.myMap.center(GeoCoordinate(48.7850, 9.1830), 14.0, false)
        val search = shownPage<SearchFragment>().searchViewModel

        search.onSearchTextChanged("station")
        idleMain { search.placesList.value.any { it is SearchResultItem } }
        val results = search.placesList.value.filterIsInstance<SearchResultItem>()
        // Order is asserted, not just membership: the bakery is expected first as the nearer place
        // to the centre set above.
        assertEquals(listOf("Station Bakery", "Central Station"), results.map { it.title.value })

        // last() is the farther result, Central Station, whose detail page is checked next.
        results.last().onClicked()
        val detail = DataBindingUtil.getBinding<FragmentAddressPoiBinding>(shownPage<PoiDetailFragment>().requireView())!!.viewModel!!
        assertEquals("Central Station", detail.title.value)
        // The map finds the place's address, which the page shows and sends to the car.
        idleMain { detail.address.value.contains("Station Road") }
        assertEquals("Station Road 1\n70000 Example Town", detail.address.value)
        detail.onSendToCarClicked()
        // The vehicle under the signed-in VIN records what was sent to it; received is awaited
        // because it fills only after the send.
        val sent = app.vehicles.vehicle(MyCarApp.VIN)!!.received
        idleMain { sent.isNotEmpty() }
        val place = sent.single().getAsJsonObject("waypoint")
        // The waypoint must carry the address split into four fields that agree with the two lines
        // shown on the page.
        assertEquals(listOf("Station Road", "1", "70000", "Example Town"), listOf("street", "houseNumber", "postalCode", "city").map { place[it].asString })
    }

    @Test
    fun showsTheCategoryRowsSideBySideInTheMapsPanelAndOpensTheParkingSearch() {
        // Three category flags give three category rows, which every drawnRows check for size 3
        // below relies on.
        app.features("ris-mystar-category-chargingstations", "ris-mystar-category-onstreet-parking", "ris-mystar-category-fuelingstations")
        val map = app.openMap()
        app.vehicleParkedAt(48.7840, 9.1817)
        // From the start the map shows the car at its default zoom: the parking search lists the street space near it.
        idleMain { map.mapManager.myMap.currentCenter.latitude == 48.7840 }
        // Rows are indexed by the Categories ordinal, so this tap relies on the drawn order
        // following the enum, which the title check below also asserts.
        DataBindingUtil.getBinding<FragmentSearchBinding>(shownPage<SearchFragment>().requireView())!!.categorySearchRecyclerView
            .drawnRows { it.size == 3 }[Categories.PARKING.ordinal].root.tapDrawn()
        val near = DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(shownPage<CategorySearchFragment>().requireView())!!
        // Takes the first text of each parking row; exactly one street space is expected near the
        // car.
        assertEquals(listOf("Castle Street"), near.searchSuggestions.drawnRows { rows -> rows.any { it is ItemParkingSpotsBinding } }
            .filterIsInstance<ItemParkingSpotsBinding>().map { it.root.texts().first() })
        // Going back shows the search page again, so its binding is fetched anew from the page now
        // shown.
        near.viewModel!!.onBackCategoryClicked()
        // The panel shows the search page; its category rows stand side by side within the phone's window.
        val rows = DataBindingUtil.getBinding<FragmentSearchBinding>(shownPage<SearchFragment>().requireView())!!
            .categorySearchRecyclerView.drawnRows { it.size == 3 }.map { it as ItemNamedPoiBinding }
        // A container of zero height would make the side-by-side check meaningless, so it must
        // have been laid out.
        assertTrue(map.requireView().findViewById<View>(R.id.fragment_container).height > 0)
        assertEquals(Categories.values().map { app.app.getString(it.titleRes) }, rows.map { it.textViewPlaces.text.toString() })
        // All three rows share one top coordinate, which holds only if they sit on one horizontal
        // line.
        assertEquals(1, rows.map { it.root.top }.distinct().size)

        // Zoomed out this far, the parking search asks the user to zoom in, in a row of its list.
        map.mapManager.myMap.center(GeoCoordinate(48.7850, 9.1830), 5.0, false)
        // Zoom 5 is far wider than the 14 used above; the parking search is expected to ask for
        // zooming in rather than list spots.
        rows[Categories.PARKING.ordinal].root.tapDrawn()
        val page = DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(shownPage<CategorySearchFragment>().requireView())!!
        // The tapped row must belong to the parking category, confirming the ordinal index used
        // for the tap.
        assertEquals(Categories.PARKING, page.viewModel!!.category)
        val message = page.searchSuggestions.drawnRows { drawn -> drawn.any { it is ItemNoResultBinding } }
            .filterIsInstance<ItemNoResultBinding>().single().noResultText.text.toString()
        // The message is compared with the app's own string resource rather than a literal text.
        assertEquals(app.app.getString(R.string.mystar_map_category_search_zoom_in), message)
    }
}
