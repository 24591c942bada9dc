package com.ixtatia.ris.enterprise.mymap.ui

import android.Manifest
import android.app.Application
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.openMap
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.startMyMap
import com.ixtatia.ris.enterprise.mymap.stopMyMap
import com.ixtatia.ris.enterprise.mymap.ui.items.SearchResultItem
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import placesserver.PlacesServerStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["retrofit2"])
class SearchTest {

    private val places = PlacesServerStandIn()
    private lateinit var signIn: SignInBackendStandIn

    @Before
    fun setUp() {
        System.setProperty("mymap.placesUrl", places.baseUrl)
        signIn = startMyMap()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        stopMyMap(signIn)
        places.close()
        System.clearProperty("mymap.placesUrl")
    }

    @Test
    fun findsPlacesByTextNearestFirstAndOpensOne() {
        val map = openMap()
        map.mapManager.myMap.center(GeoCoordinate(48.7850, 9.1830), 14.0, false)
        val search = shownPage<SearchFragment>().searchViewModel

        search.onSearchTextChanged("station")
        idleMain { search.placesList.value.any { it is SearchResultItem } }
        val results = search.placesList.value.filterIsInstance<SearchResultItem>()
        assertEquals(listOf("Station Bakery", "Central Station"), results.map { it.title.value })

        results.last().onClicked()
        val detail = shownPage<PoiDetailFragment>()
        println("DETAIL " + detail.arguments)
    }
}
