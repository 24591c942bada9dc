package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import androidx.databinding.DataBindingUtil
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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
