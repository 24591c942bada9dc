/*
 * Tests the map settings pages opened from the map. It covers which switches show for the enabled
 * features, and what turning on the range switch saves and draws. It also checks how the
 * charging-stop page saves through the leaf page's header button. Two narrower tests check
 * SettingsPreferences defaults and the settings module's data-binding id mapper. The page tests
 * find nested fragments inside SettingsLeafPage, wait with idleMain until they are resumed, and
 * read saved values back from the SettingsPreferences in Koin's global context.
 */
package com.ixtatia.ris.enterprise.mymap.ui.mapsettings

import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.mapping.MapPolygon
import com.here.android.mpa.mapping.MapView
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.DataBinderMapperImpl
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.ui.SettingsLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingFragment
import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangeOnMapUserInfoDialogFragment
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitch
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import kotlin.math.roundToInt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.rowTexts
import com.ixtatia.ris.enterprise.mymap.settings.databinding.FragmentTitledListBinding
import com.ixtatia.ris.enterprise.mymap.settings.databinding.SettingsCategoryBinding
import com.ixtatia.ris.enterprise.mymap.settings.databinding.SettingsSwitchWithDetailsBinding
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentLeafPageBinding
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RangeAssistSettingsFragment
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

    @Test
    fun switchesTheElectricRangeOnAndOpensTheAreas() {
        app.features("ris-mymap-satellite-view", "ris-mycar-geofence")
        val map = app.openMap()
        // rangeKm 120 is the range the map later draws as two areas, at 120 km and at 80 % of
        // that, 96 km.
        app.vehicleParkedAt(48.7840, 9.1817, rangeKm = 120)
        navigator.showSettingsFragment()
        var settings: MapSettingsFragment? = null
        // The settings page sits two fragment managers deep, under the map fragment and then the
        // SettingsLeafPage. A null anywhere along the chain keeps the wait going until exactly one
        // page is found and resumed.
        idleMain {
            settings = navigator.mapFragment?.childFragmentManager?.fragments?.filterIsInstance<SettingsLeafPage>()?.singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<MapSettingsFragment>()?.singleOrNull()
            settings?.isResumed == true
        }
        val viewModel = settings!!.titledListViewModel
        val switches = viewModel.items.value.filterIsInstance<SettingsSwitch>()
        // getText yields string resource ids, and only the switches for the two enabled features
        // are expected, in this order.
        assertEquals(listOf(R.string.mystar_mapsettings_satellite_view_label, R.string.mystar_mapsettings_electricrange_label), switches.map { it.getText() })
        assertEquals(true, viewModel.isMyAreasRowVisible.value)

        // Setting enabled on the item, with no tap, must be enough to save KEY_SWITCH_RANGE and
        // add the range info dialog to the page's child fragments.
        switches.last().enabled = true
        idleMain()
        assertTrue(GlobalContext.get().koin.get<SettingsPreferences>().loadBool(SettingsBooleanKey.KEY_SWITCH_RANGE, false))
        assertTrue(settings!!.childFragmentManager.fragments.any { it is RangeOnMapUserInfoDialogFragment })
        // The map shows the area the car reaches with its range, and with 80 % of it.
        val areas = { (map.mapManager.myMap.mapView as MapView).map.mapObjects.filterIsInstance<MapPolygon>() }
        idleMain { areas().size == 2 }
        val car = GeoCoordinate(48.7840, 9.1817)
        // Each polygon's first point is measured from the car in metres and rounded to km. Sorting
        // makes the drawing order irrelevant: 96 is 80 % of 120.
        assertEquals(listOf(96, 120), areas().map { (it.polygon.allPoints.first().distanceTo(car) / 1000).roundToInt() }.sorted())

        viewModel.onAreasRowClicked()
        // shownPage for GeofencingFragment is the check that the areas row led to the areas page.
        shownPage<GeofencingFragment>()
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun drawsTheSwitchesAndTheChargingStopSettingsAndSavesThem() {
        app.features("ris-mymap-satellite-view", "ris-mycar-range-assist-settings")
        app.openMap()
        navigator.showSettingsFragment()
        val leafPage = shownPage<SettingsLeafPage>()
        // The rows of the leaf page's settings page of the given type, once it is shown.
        val page = { type: Class<*> ->
            var shown: Fragment? = null
            idleMain { shown = leafPage.childFragmentManager.fragments.singleOrNull { type.isInstance(it) && it.isResumed }; shown != null }
            DataBindingUtil.getBinding<FragmentTitledListBinding>(shown!!.requireView())!!.recyclerView
        }
        val settings = page(MapSettingsFragment::class.java)
        assertEquals(listOf("Satellite pictures", "Electric range on the map", "Charging stops on routes"), settings.rowTexts())
        // The single category row leads on to the charging-stop settings page.
        settings.drawnRows().filterIsInstance<SettingsCategoryBinding>().single().root.tapDrawn()

        val chargingStops = page(RangeAssistSettingsFragment::class.java)
        val shown = chargingStops.rowTexts()
        // containsAll rather than equality lets the page show further rows, and the message prints
        // every shown row on failure.
        assertTrue(
            shown.toString(),
            shown.containsAll(listOf("Charge at departure", "Use the current charge", "Charge on arrival", "Pay for charging in the app", "Only stations where you can pay in the app"))
        )
        // The user lets the route planner use the current charge and saves.
        chargingStops.scrollToPosition(0)
        // After scrolling to the top, the first drawn switch-with-details row is the one the test
        // taps.
        chargingStops.drawnRows().filterIsInstance<SettingsSwitchWithDetailsBinding>().first().switchActivation.tapDrawn()
        val header = DataBindingUtil.getBinding<FragmentLeafPageBinding>(leafPage.requireView())!!
        // The test waits until the header's save button is shown before tapping it.
        idleMain { header.buttonSaveText.isShown }
        header.buttonSaveText.tapDrawn()
        // Saving is waited for until EQ_OPTIMIZED_START_SOC_SWITCH reads true. The default false
        // keeps the wait going while the key is unset.
        idleMain { GlobalContext.get().koin.get<SettingsPreferences>().loadBool(SettingsBooleanKey.EQ_OPTIMIZED_START_SOC_SWITCH, false) }
        assertTrue(GlobalContext.get().koin.get<SettingsPreferences>().loadBool(SettingsBooleanKey.EQ_OPTIMIZED_START_SOC_SWITCH, false))
    }

    @Test
    fun resettingTheSwitchesAlsoResetsTheShownPoisAndTheRestrictedAreas() {
        val settings = GlobalContext.get().koin.get<SettingsPreferences>()
        val keys = listOf(SettingsBooleanKey.KEY_SWITCH_SHOW_POIS, SettingsBooleanKey.KEY_SWITCH_RESTRICTED_AREAS)
        // Both keys are saved as true and read back with true as the default, so false can only
        // come from setDefaultSwitchState.
        keys.forEach { settings.saveBoolean(it, true) }
        settings.setDefaultSwitchState()
        assertEquals(listOf(false, false), keys.map { settings.loadBool(it, true) })
    }

    @Test
    fun namesTheSettingsPagesBindingPropertiesByTheirIds() {
        val mapper = DataBinderMapperImpl()
        // convertBrIdToString maps each generated BR id back to its property name.
        assertEquals(listOf("checked", "config", "viewModel"), listOf(BR.checked, BR.config, BR.viewModel).map { mapper.convertBrIdToString(it) })
    }
}
