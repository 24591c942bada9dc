package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationFormBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationsBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.utils.GlobalScreenTouchState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class MyChargingStationsTest {

    @get:Rule
    val app = MyMapApp()

    @Test
    fun addsAStationOfTheUserThatItsRowOpensToDelete() {
        val stations = addHome()
        val saved = stations.items.value.filterIsInstance<MyChargingStationItem>().single()
        assertEquals(listOf("Home", "Garden Road 5, 70000 Example Town", 11), listOf(saved.name.value, saved.address.value, saved.chargingSpeed.value))

        // The user pulls the panel up, opens the station by its row's edit image and deletes it.
        val edit = openStationByItsRow()
        assertEquals("Home", edit.items.value.filterIsInstance<AddressItem>().single().name.value)
        edit.deleteStation()
        val left = stationsPage().viewModel!!
        idleMain { left.items.value.isEmpty() }
        assertEquals(emptyList<Any>(), left.items.value)
    }

    @Test
    fun renamesAStationOfTheUserInPlace() {
        addHome()
        // The user opens the station by its row's edit image, renames it and saves it.
        val edit = openStationByItsRow()
        edit.items.value.filterIsInstance<AddressItem>().single().name.value = "Work"
        edit.saveStation()
        val renamed = stationsPage().viewModel!!
        idleMain { renamed.items.value.filterIsInstance<MyChargingStationItem>().any { it.name.value == "Work" } }
        assertEquals(listOf("Work"), renamed.items.value.filterIsInstance<MyChargingStationItem>().map { it.name.value })
    }

    @Test
    fun keepsThePinsShadowAfterAShortDragOfTheMap() {
        val map = app.openMap()
        navigator.showMyChargingStationsFragment()
        shownPage<MyChargingStationsFragment>()
        navigator.showMyChargingStationFormFragment()
        formPage()
        val shadows = { listOf(R.id.shadow_shaped, R.id.shadow_diffuse).map { map.requireView().findViewById<View>(it)?.isShown } }
        // Once the map rests, the form's pin drops with its shaped shadow.
        idleMain { shadows() == listOf(true, false) }
        assertEquals(listOf(true, false), shadows())
        // The user drags the map a little and lets go at once: the pin rises and drops again before its shadows have faded.
        val mapView = map.mapManager.myMap.mapView
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f).forEach { (action, dy) ->
            val touch = MotionEvent.obtain(start, start, action, mapView.width / 2f, mapView.height / 3f + dy, 0)
            GlobalScreenTouchState.setStateByMotionEvent(touch) // as the main screen records each touch
            mapView.dispatchTouchEvent(touch)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf(true, false), shadows())
    }

    private fun stationsPage() = DataBindingUtil.getBinding<FragmentMyChargingStationsBinding>(shownPage<MyChargingStationsFragment>().requireView())!!

    private fun formPage() = DataBindingUtil.getBinding<FragmentMyChargingStationFormBinding>(shownPage<MyChargingStationFormFragment>().requireView())!!.viewModel!!

    /** The user adds the station "Home" by the form of their stations' list; the list, once it shows it. */
    private fun addHome() = run {
        app.openMap()
        navigator.showMyChargingStationsFragment()
        shownPage<MyChargingStationsFragment>()

        navigator.showMyChargingStationFormFragment()
        val form = formPage()
        with(form.items.value.filterIsInstance<AddressItem>().single()) {
            name.value = "Home"
            street.value = "Garden Road"
            houseNumber.value = "5"
            postalCode.value = "70000"
            city.value = "Example Town"
            chargingSpeed.value = "11"
        }
        form.saveStation()

        val stations = stationsPage().viewModel!!
        idleMain { stations.items.value.any { it is MyChargingStationItem } }
        stations
    }

    /** The user pulls the panel up and taps the edit image of the station's row; the form it opens. */
    private fun openStationByItsRow() = run {
        navigator.expandBottomSheet()
        stationsPage().itemList.drawnRows { rows -> rows.any { it is ItemMyChargingStationBinding } }
            .filterIsInstance<ItemMyChargingStationBinding>().single().edit.tapDrawn()
        formPage()
    }
}
