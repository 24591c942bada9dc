/*
 * Robolectric tests of the map's charging-station search. They run on MyMapTestRunner with the
 * MyMapApp rule, so each test gets a fresh class loader, app and Koin. A test opens the map, parks
 * the car and centres the map, then shows the category search and polls the search view model's
 * places list. Zooming out widens the list to three stations. A quick filter or the filter page
 * then narrows or reorders it. The first test drives the view models directly. The second taps the
 * drawn views of the filter page. stations reduces the places list to each place's name.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch

import androidx.databinding.DataBindingUtil
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageFilterDetailsBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDetailsLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDetailsItem
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import org.koin.core.context.GlobalContext
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterAccessBinding
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.rowTexts
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentLeafPageBinding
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
class CategorySearchTest {

    @get:Rule
    val app = MyMapApp()

    @Test
    fun findsTheChargingStationsInViewAndFiltersThem() {
        // Switches on the charging back end, filtering and sort-by-rating features the filter
        // steps rely on.
        app.features("ris-mystar-emsp-backend-toggle", "ris-mystar-mercedes-me-charge-filtering", "ris-mystar-mmc-filtering-sort-by-rating")
        val map = app.openMap()
        app.vehicleParkedAt(48.7840, 9.1817)
        // Only the market square lies in the part of the map above the panel.
        map.mapManager.myMap.center(GeoCoordinate(48.7758, 9.1829), 16.0, false)
        // Lets the main looper run so the map settles on its new centre before the search starts.
        idleMain()

        navigator.showCategorySearchWith(Categories.CHARGING_STATION)
        // shownPage waits until the search page is resumed in the map's bottom panel.
        val page = shownPage<CategorySearchFragment>()
        val viewModel = DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(page.requireView())!!.viewModel!!
        // Waits for the first results before asserting, because the search answers asynchronously.
        idleMain { stations(viewModel).isNotEmpty() }
        assertEquals(listOf("Market Square"), stations(viewModel))
        val markers = GlobalContext.get().koin.get<ChargingMapManager>().chargingStationMarkers
        // The markers are made off the main thread and then put on the map.
        idleMain { markers.values.any { map.mapManager.myMap.contains(it.chargingPoolMapObject) } }
        // One marker, keyed by its station id, matches the one station listed.
        assertEquals(listOf("de:DCS:1"), markers.keys.toList())
        assertTrue(map.mapManager.myMap.contains(markers.values.single().chargingPoolMapObject))

        // Zoomed out, the three stations are in view; "available" leaves those with a free charge point.
        map.mapManager.myMap.center(GeoCoordinate(48.765, 9.18), 11.0, false)
        // Drops the old markers and asks again, so the list is rebuilt for the zoomed-out view.
        viewModel.removeMarkers()
        viewModel.requestMarkers(true)
        idleMain { stations(viewModel).size == 3 }
        // Sorted, because this test does not fix the order before a filter is applied.
        assertEquals(listOf("Lake Park", "Market Square", "Station Garage"), stations(viewModel).sorted())
        viewModel.quickFilterList.value.filterIsInstance<QuickFilterItem>()
            .single { it.filterItem == ChargingQuickFilter.Availability }.onClicked()
        idleMain { stations(viewModel).size == 2 }
        assertEquals(listOf("Station Garage", "Market Square"), stations(viewModel))

        // On the filter page the user sorts by rating and saves: the better rated station comes first.
        viewModel.onDetailFilterClicked()
        val filter = shownPage<FilterDetailsLeafPage>()
        // Sets the sort option directly on the filter page's item, without tapping it.
        DataBindingUtil.findBinding<LeafPageFilterDetailsBinding>(filter.requireView().findViewById(R.id.itemList))!!.viewModel!!
            .items.value.filterIsInstance<SortByItem>().single().sortBy = SortByTypes.SORT_BY_RATING
        // Saving applies the changed sort to the search.
        filter.leafPageViewModel.onClickSave()
        // Waits for the new order, because the search updates asynchronously after saving.
        idleMain { stations(viewModel) == listOf("Market Square", "Station Garage") }
        assertEquals(listOf("Market Square", "Station Garage"), stations(viewModel))
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun theFilterPageShowsItsOptionsAndSavesTheOneTapped() {
        app.features("ris-mystar-emsp-backend-toggle", "ris-mystar-mmc-filtering-sort-by-rating")
        // searchOnTheMap parks the car, centres the map and waits until places are listed.
        val search = app.searchOnTheMap(Categories.CHARGING_STATION, GeoCoordinate(48.7758, 9.1829), 13.0)
        // Zoomed out, the three stations are in view.
        navigator.mapFragment!!.mapManager.myMap.center(GeoCoordinate(48.765, 9.18), 11.0, false)
        search.viewModel!!.removeMarkers()
        search.viewModel!!.requestMarkers(true)
        idleMain { stations(search.viewModel!!).size == 3 }
        search.detailFilter.tapDrawn()

        val filter = shownPage<FilterDetailsLeafPage>()
        val options = filter.requireView().findViewById<RecyclerView>(R.id.itemList)
        // rowTexts scrolls each row into view, so rows below the window are counted too; empty
        // switch texts add nothing.
        assertEquals(
            listOf(
                "Sort by", "Distance", "Rating", "Free now", "Charging speed", "All", "Normal", "Fast", "Ultra-fast", "Minimum rating",
                "Access", "Charge card", "Pay in the app or the vehicle", "Reset the filters"
            ),
            options.rowTexts()
        )
        // The user wants only stations where the app or the car starts charging, and saves: Lake Park takes a charge card only.
        options.drawnRows { rows -> rows.any { it is ItemFilterAccessBinding } }.filterIsInstance<ItemFilterAccessBinding>().single()
            .root.findViewById<View>(R.id.mb_switch_6).tapDrawn()
        val header = DataBindingUtil.getBinding<FragmentLeafPageBinding>(filter.requireView())!!
        // Waits for the save text to be shown, because a tap on it must hit a drawn view.
        idleMain { header.buttonSaveText.isShown }
        header.buttonSaveText.tapDrawn()
        idleMain { stations(search.viewModel!!).size == 2 }
        // Lake Park drops out, leaving the two stations that take app or vehicle payment.
        assertEquals(listOf("Station Garage", "Market Square"), stations(search.viewModel!!))
    }

    /**
     * Keeps the first line of each place's address text as its name. The !! fails the test if a
     * place has no address text.
     */
    private fun stations(viewModel: CategorySearchViewModel) =
        viewModel.placesList.value.filterIsInstance<CategorySearchDetailsItem>().map { it.addressText.value!!.substringBefore("\n") }
}
