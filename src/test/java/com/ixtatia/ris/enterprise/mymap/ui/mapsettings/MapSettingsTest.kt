package com.ixtatia.ris.enterprise.mymap.ui.mapsettings

import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.mapping.MapPolygon
import com.here.android.mpa.mapping.MapView
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.StandInSetting
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.ui.SettingsLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingFragment
import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangeOnMapUserInfoDialogFragment
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitch
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import isolineserver.IsolineServerStandIn
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class MapSettingsTest {

    @get:Rule
    val app = MyMapApp()

    @get:Rule
    val isolines = StandInSetting("mymap.isolineUrl", IsolineServerStandIn())

    @Test
    fun switchesTheElectricRangeOnAndOpensTheAreas() {
        app.features("ris-mymap-satellite-view", "ris-mycar-geofence")
        app.services(506, 11) // electric range, geofencing
        val map = app.openMap()
        vehicleParkedAt(48.7840, 9.1817, rangeKm = 120)
        navigator.showSettingsFragment()
        var settings: MapSettingsFragment? = null
        idleMain {
            settings = navigator.mapFragment?.childFragmentManager?.fragments?.filterIsInstance<SettingsLeafPage>()?.singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<MapSettingsFragment>()?.singleOrNull()
            settings?.isResumed == true
        }
        val viewModel = settings!!.titledListViewModel
        val switches = viewModel.items.value.filterIsInstance<SettingsSwitch>()
        assertEquals(listOf(R.string.mystar_mapsettings_satellite_view_label, R.string.mystar_mapsettings_electricrange_label), switches.map { it.getText() })
        assertEquals(true, viewModel.isMyAreasRowVisible.value)

        switches.last().enabled = true
        idleMain()
        assertTrue(GlobalContext.get().koin.get<SettingsPreferences>().loadBool(SettingsBooleanKey.KEY_SWITCH_RANGE, false))
        assertTrue(settings!!.childFragmentManager.fragments.any { it is RangeOnMapUserInfoDialogFragment })
        // The map shows the area the car reaches with its range, and with 80 % of it.
        val areas = { (map.mapManager.myMap.mapView as MapView).map.mapObjects.filterIsInstance<MapPolygon>() }
        idleMain { areas().size == 2 }
        val car = GeoCoordinate(48.7840, 9.1817)
        assertEquals(listOf(96, 120), areas().map { (it.polygon.allPoints.first().distanceTo(car) / 1000).roundToInt() }.sorted())

        viewModel.onAreasRowClicked()
        shownPage<GeofencingFragment>()
    }
}
