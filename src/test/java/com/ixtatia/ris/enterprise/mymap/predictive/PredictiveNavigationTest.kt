/*
 * Checks that ignition-off reports from the car become a navigation suggestion on the map's search
 * page. The test turns on the feature flag and the listener preference, then feeds four
 * ignition-off intents with positions straight into the receiver. Only after that does it open the
 * map and read the search view model's place list. Suggestion rows are picked out of that list by
 * their image resource.
 */
package com.ixtatia.ris.enterprise.mymap.predictive

import android.content.Intent
import com.ixtatia.companion.bluetooth.LatLng
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.notification.bluetooth.IgnitionStateChangedEventReceiver
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.ui.SearchFragment
import com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class PredictiveNavigationTest {

    @get:Rule
    val app = MyMapApp()

    @Test
    fun suggestsThePlaceWhereTheCarIsOftenSwitchedOff() {
        app.features("ris-mystar-predictive-navigation")
        // What the "predictive navigation listener" toggle switches on in the app.
        GlobalContext.get().koin.get<AppPreferences>().setPredictiveNavBluetoothListenerFeatureEnabled(true)
        // The head unit reports the ignition off three times near the office, once elsewhere.
        val receiver = IgnitionStateChangedEventReceiver(MainActivity::class.java, App.myMapFeatureManager)
        // The first three points lie within 0.00003 degrees of 48.78, 9.18; the fourth is 0.08
        // degrees off on both axes, so it stands alone.
        listOf(LatLng(48.7800, 9.1800), LatLng(48.78001, 9.18002), LatLng(48.77998, 9.17999), LatLng(48.7000, 9.1000)).forEach {
            // Each intent carries the ignition status under IGNITION and the position as a LatLng
            // under POSITION, the keys declared in the companion below.
            receiver.onReceive(app.app, Intent().putExtra(IGNITION, IGNITION_OFF).putExtra(POSITION, it))
        }

        app.openMap()
        val search = shownPage<SearchFragment>().searchViewModel
        // Suggestions differ from other place rows only by their drawable, so the wait and the
        // filter below test the same resource.
        idleMain { search.placesList.value.any { it is PlacesViewItem && it.imageRes.value == R.drawable.ic_navigation_suggestion } }
        val suggestions = search.placesList.value.filterIsInstance<PlacesViewItem>().filter { it.imageRes.value == R.drawable.ic_navigation_suggestion }
        // One suggestion, at the centre of the three stops near the office; the single stop is no habit.
        val office = suggestions.single().geoCoordinate
        // The three near stops average 48.779997, 9.180003, well within 1e-4; had the far stop
        // been averaged in, the latitude would be 48.76, off by 0.02.
        assertEquals(48.7800, office.latitude, 1e-4)
        assertEquals(9.1800, office.longitude, 1e-4)
    }

    /**
     * Plain string keys and the ignition-off value used to build the intents above.
     */
    private companion object {
        const val IGNITION = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS"
        const val IGNITION_OFF = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_OFF"
        const val POSITION = "mb_bluetooth_INTENT_EXTRA_UPDATE_VEHICLE_POSITION"
    }
}
