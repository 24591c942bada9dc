package com.ixtatia.ris.enterprise.mymap.ui.charging2

import androidx.databinding.DataBindingUtil
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingDetail2Binding
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement
import com.ixtatia.ris.enterprise.core.databinding.FragmentMapBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentChargingWithQrBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentEnterCodeManuallyBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.FindStationByIdLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeFragment
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
class ChargingDetailTest {

    @get:Rule
    val app = MyMapApp()

    @Test
    fun showsTariffsConnectorsAndRatingsAndStartsCharging() {
        app.features(
            "ris-mystar-emsp-backend-toggle", "ris-mymap-chargingpool-mechargebutton", "ris-mystar-emsp-star-rating-comments"
        )
        app.services(683)
        val map = app.openMap()
        vehicleParkedAt(48.7840, 9.1817)
        map.mapManager.myMap.center(GeoCoordinate(48.7758, 9.1829), 16.0, false)
        idleMain()
        navigator.showCategorySearchWith(Categories.CHARGING_STATION)
        val search = DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(shownPage<CategorySearchFragment>().requireView())!!.viewModel!!
        idleMain { search.placesList.value.any { it is ChargingStationItem } }
        val markers = GlobalContext.get().koin.get<ChargingMapManager>().chargingStationMarkers
        idleMain { markers.isNotEmpty() }
        search.placesList.value.filterIsInstance<ChargingStationItem>().single().onClicked()

        val detail = DataBindingUtil.getBinding<FragmentChargingDetail2Binding>(shownPage<ChargingDetailFragment>().requireView())!!.viewModel!!
        idleMain { detail.chargingPointDetails.value.any { it is EvsesItem } }
        // Charging starts at once at the free connector (chosen first) through the charge part's back end.
        val button = detail.chargingPointDetails.value.filterIsInstance<StartChargingSessionButton>().single()
        button.onUnlockClicked()
        idleMain { button.chargeButtonState.value == CurrentChargingState.STARTED }
        assertEquals(CurrentChargingState.STARTED, button.chargeButtonState.value)
        assertEquals("Market Square", detail.title.value)
        // The connectors of the station, the tariff of each (AC and DC) from the back end, the estimated costs for the electric car, the rating.
        val evses = detail.chargingPointDetails.value.filterIsInstance<EvsesItem>().single().evses.value
        assertEquals(listOf("DE*CPO*E1001", "DE*CPO*E1002"), evses.map { it.evseId.value })
        idleMain { evses.all { evse -> evse.costs.value.none { (it as SimplePricingElement).leftText.value == "-" } && evse.estimatedCosts.value != "-" } }
        assertEquals(listOf("0.39", "0.59"), evses.map { (it.costs.value.single() as SimplePricingElement).rightText.value.substringAfter("€").take(4) })
        assertEquals(listOf("15.60", "23.60"), evses.map { it.estimatedCosts.value.substringAfter("€") })
        val feedback = detail.chargingPointDetails.value.filterIsInstance<CustomerFeedbackItem>().single()
        idleMain { feedback.starRating.value == 4 }
        assertEquals(4, feedback.starRating.value)
        // The user gives five stars on the page; after the debounce the rating reaches the back end.
        detail.chargingPointDetails.value.filterIsInstance<CustomerRatingItem>().single().rating.value = 5
        idleMain { detail.ratingSendEvent.value != null }
        var stored: Result<List<Rating>>? = null
        CoroutineScope(Dispatchers.IO).launch { stored = GlobalContext.get().koin.get<ChargingStationFeedbackRepository>().fetchRatings("de:DCS:1") }
        idleMain { stored != null }
        assertEquals(listOf(5), (stored as OnSuccess).get().map { it.rating })
    }

    @Test
    fun findsTheStationOfATypedConnectorCode() {
        app.features("ris-mystar-emsp-backend-toggle")
        val map = app.openMap()
        DataBindingUtil.getBinding<FragmentMapBinding>(map.requireView())!!.viewModel!!.onQrReaderClicked()
        var scanner: ScanQrCodeFragment? = null
        idleMain {
            scanner = map.childFragmentManager.fragments.filterIsInstance<FindStationByIdLeafPage>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ScanQrCodeFragment>()?.singleOrNull()
            scanner?.isResumed == true
        }
        DataBindingUtil.getBinding<FragmentChargingWithQrBinding>(scanner!!.requireView())!!.viewModel!!.navigateToManualMode()
        var manual: ManualInputFragment? = null
        idleMain {
            manual = scanner!!.parentFragment!!.childFragmentManager.fragments.filterIsInstance<ManualInputFragment>().singleOrNull()
            manual?.isResumed == true
        }
        val input = DataBindingUtil.getBinding<FragmentEnterCodeManuallyBinding>(manual!!.requireView())!!.viewModel!!
        // An unknown code: the page tells that no station has it.
        input.connectorId.value = "DE*CPO*X9999"
        input.checkConnectorId()
        val page = manual!!.requireView() as ViewGroup
        val shown = { (0 until page.childCount).map { page.getChildAt(it) }.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }
        idleMain { "No charging station found for this code." in shown() }
        assertTrue("No charging station found for this code." in shown())
        input.connectorId.value = "de*cpo*e1002"
        input.checkConnectorId()

        val detail = DataBindingUtil.getBinding<FragmentChargingDetail2Binding>(shownPage<ChargingDetailFragment>().requireView())!!.viewModel!!
        idleMain { detail.chargingPointDetails.value.any { it is EvsesItem } }
        assertEquals("Market Square", detail.title.value)
    }
}
