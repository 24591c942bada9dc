package com.ixtatia.ris.enterprise.mymap.fueling.ui

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import android.content.ComponentName
import com.drasazo.android.api.service.FetchThreedsTransactionService
import com.drasazo.backend.PaymentBackendStandIn
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoEnvironment
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpStatus
import com.ixtatia.payment.berthapaysdk.fueling.standin.PumpnGoBackendStandIn
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSExecutor
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentStartFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentsummary.PaymentSummaryFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.pumping.PumpingFragment
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class FuelingFlowTest {

    @get:Rule
    val app = MyMapApp()

    private val payment = PaymentBackendStandIn()
    private val pumpnGo = PumpnGoBackendStandIn().also { PumpnGoEnvironment.baseUrl = it.baseUrl }

    @Before
    fun setUp() {
        // Android binds the manifest's 3-D Secure polling service.
        val service = Robolectric.setupService(FetchThreedsTransactionService::class.java)
        shadowOf(app.app).setComponentNameAndServiceForBindService(ComponentName(app.app, FetchThreedsTransactionService::class.java), service.onBind(null))
    }

    @After
    fun tearDown() {
        pumpnGo.close()
        payment.close()
    }

    @Test
    fun paysAtAPumpThroughThePaymentPart() {
        // The test's own calls let the payment through.
        payment.approvePayments = true
        pumpnGo.approvePayments = true
        pumpnGo.startPaymentTransaction = { payment.startTransaction() }
        ThreeDSExecutor.URL = payment.baseUri

        app.openMap()
        vehicleParkedAt(48.7840, 9.1817)
        navigator.showCategorySearchWith(Categories.FUELING_STATION)
        val search = DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(shownPage<CategorySearchFragment>().requireView())!!.viewModel!!
        idleMain { search.placesList.value.any { it is FuelingStationItem } }
        search.placesList.value.filterIsInstance<FuelingStationItem>().single().onClicked()

        var flow: FuelingFlowContainer? = null
        idleMain { flow = navigator.mapFragment!!.childFragmentManager.fragments.filterIsInstance<FuelingFlowContainer>().singleOrNull(); flow?.isResumed == true }
        val start = flow!!.childFragmentManager.fragments.filterIsInstance<PaymentStartFragment>().single()
        idleMain { flow!!.theIncredibleMachine.state.value is FuelingState.StationDataAvailable }
        idleMain()
        assertEquals("Fuel Stop", start.requireView().findViewById<TextView>(R.id.gas_station_title)!!.text.toString())

        val station = (flow!!.theIncredibleMachine.state.value as FuelingState.StationDataAvailable).data
        start.onPumpSelected(station.details.pumps.first { it.status == PumpStatus.available })
        start.requireView().findViewById<TextView>(R.id.confirm_pre_payment_button)!!.performClick()
        idleMain(seconds = 20) { flow!!.childFragmentManager.fragments.any { it is PumpingFragment } }
        assertTrue(flow!!.theIncredibleMachine.state.value is FuelingState.WaitingForPumping)

        // Done at the pump: the payment is taken and summed up.
        val pumping = flow!!.childFragmentManager.fragments.filterIsInstance<PumpingFragment>().single()
        pumping.requireView().findViewById<TextView>(R.id.done_pumping_button)!!.performClick()
        idleMain(seconds = 20) { flow!!.childFragmentManager.fragments.any { it is PaymentSummaryFragment } }
        val summary = (flow!!.theIncredibleMachine.state.value as FuelingState.FuelingFinished).summary
        // The planned €20 at Super E10's €1.789 / l.
        assertEquals(listOf("Pump 1", "11.17 l", "€19.98"), listOf(summary.pumpNumber, summary.details.amount, summary.details.total))
    }
}
