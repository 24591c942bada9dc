package com.ixtatia.ris.enterprise.mymap.ui

import androidx.databinding.DataBindingUtil
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressPoiBinding
import com.ixtatia.ris.enterprise.mymap.ui.items.SearchResultItem
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import placesserver.PlacesServerStandIn

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class SearchTest {

    @get:Rule
    val app = MyMapApp()
    private val places = PlacesServerStandIn()

    @Before
    fun setUp() {
        System.setProperty("mymap.placesUrl", places.baseUrl)
    }

    @After
    fun tearDown() {
        places.close()
        System.clearProperty("mymap.placesUrl")
    }

    @Test
    fun findsPlacesByTextNearestFirstAndOpensOne() {
        val map = app.openMap()
        map.mapManager.myMap.center(GeoCoordinate(48.7850, 9.1830), 14.0, false)
        val search = shownPage<SearchFragment>().searchViewModel

        search.onSearchTextChanged("station")
        idleMain { search.placesList.value.any { it is SearchResultItem } }
        val results = search.placesList.value.filterIsInstance<SearchResultItem>()
        assertEquals(listOf("Station Bakery", "Central Station"), results.map { it.title.value })

        results.last().onClicked()
        val detail = DataBindingUtil.getBinding<FragmentAddressPoiBinding>(shownPage<PoiDetailFragment>().requireView())!!.viewModel!!
        assertEquals("Central Station", detail.title.value)
    }
}
