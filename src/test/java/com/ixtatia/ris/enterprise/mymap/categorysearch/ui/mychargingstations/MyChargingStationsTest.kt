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
        app.openMap()
        navigator.showMyChargingStationsFragment()
        shownPage<MyChargingStationsFragment>()

        navigator.showMyChargingStationFormFragment()
        val form = DataBindingUtil.getBinding<FragmentMyChargingStationFormBinding>(shownPage<MyChargingStationFormFragment>().requireView())!!.viewModel!!
        with(form.items.value.filterIsInstance<AddressItem>().single()) {
            name.value = "Home"
            street.value = "Garden Road"
            houseNumber.value = "5"
            postalCode.value = "70000"
            city.value = "Example Town"
            chargingSpeed.value = "11"
        }
        form.saveStation()

        val stations = DataBindingUtil.getBinding<FragmentMyChargingStationsBinding>(shownPage<MyChargingStationsFragment>().requireView())!!.viewModel!!
        idleMain { stations.items.value.any { it is MyChargingStationItem } }
        val saved = stations.items.value.filterIsInstance<MyChargingStationItem>().single()
        assertEquals(listOf("Home", "Garden Road 5, 70000 Example Town", 11), listOf(saved.name.value, saved.address.value, saved.chargingSpeed.value))

        // The user pulls the panel up, opens the station by its row's edit image and deletes it.
        navigator.expandBottomSheet()
        val list = DataBindingUtil.getBinding<FragmentMyChargingStationsBinding>(shownPage<MyChargingStationsFragment>().requireView())!!.itemList
        list.drawnRows { rows -> rows.any { it is ItemMyChargingStationBinding } }.filterIsInstance<ItemMyChargingStationBinding>().single().edit.tapDrawn()
        val edit = DataBindingUtil.getBinding<FragmentMyChargingStationFormBinding>(shownPage<MyChargingStationFormFragment>().requireView())!!.viewModel!!
        assertEquals("Home", edit.items.value.filterIsInstance<AddressItem>().single().name.value)
        edit.deleteStation()
        val left = DataBindingUtil.getBinding<FragmentMyChargingStationsBinding>(shownPage<MyChargingStationsFragment>().requireView())!!.viewModel!!
        idleMain { left.items.value.isEmpty() }
        assertEquals(emptyList<Any>(), left.items.value)
    }
}
