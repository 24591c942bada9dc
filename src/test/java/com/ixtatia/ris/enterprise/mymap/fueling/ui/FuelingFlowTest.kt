package com.ixtatia.ris.enterprise.mymap.fueling.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.content.ComponentName
import com.drasazo.android.api.service.FetchThreedsTransactionService
import com.ixtatia.mycar.screen.reachable
import com.ixtatia.mycar.screen.swipe
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpStatus
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.FuelingErrorDialog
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class FuelingFlowTest {

    @get:Rule
    val app = MyMapApp()

    @Before
    fun setUp() {
        // Android binds the manifest's 3-D Secure polling service.
        val service = Robolectric.setupService(FetchThreedsTransactionService::class.java)
        shadowOf(app.app).setComponentNameAndServiceForBindService(ComponentName(app.app, FetchThreedsTransactionService::class.java), service.onBind(null))
    }

    @After
    fun tearDown() {
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    @Test
    fun paysAtAPumpThroughThePaymentPart() {
        // The test's own calls let the payment through.
        app.payment.approvePayments = true
        app.pumpnGo.approvePayments = true
        val flow = fuelAndFinishPumping()
        idleMain(seconds = 20) { flow.childFragmentManager.fragments.any { it is PaymentSummaryFragment } }
        val summary = (flow.theIncredibleMachine.state.value as FuelingState.FuelingFinished).summary
        // The planned €20 at Super E10's €1.789 / l.
        assertEquals(listOf("Pump 1", "11.17 l", "€19.98"), listOf(summary.pumpNumber, summary.details.amount, summary.details.total))
        // The summary greets the signed-in user by the first name.
        val greeting = flow.childFragmentManager.fragments.filterIsInstance<PaymentSummaryFragment>().single().requireView().findViewById<TextView>(R.id.txt_user_name)
        idleMain { greeting.text.isNotEmpty() }
        assertEquals("${MyCarApp.FIRST_NAME}!", greeting.text.toString())
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun showsARefusedPaymentWithoutACrash() {
        // 3-D Secure lets the pre-payment through; the pump-and-go back end refuses the payment after pumping, as it does unless told otherwise.
        app.payment.approvePayments = true
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val flow = fuelAndFinishPumping()
        var error: FuelingErrorDialog? = null
        idleMain(seconds = 20) { error = flow.childFragmentManager.fragments.filterIsInstance<FuelingErrorDialog>().singleOrNull(); error != null }
        idleMain()
        assertEquals("Fuelling failed", error!!.requireDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun closingTheErrorAfterARotationEndsTheFlow() {
        app.payment.approvePayments = true
        val flow = fuelAndFinishPumping()
        idleMain(seconds = 20) { flow.childFragmentManager.fragments.any { it is FuelingErrorDialog } }
        // The phone is turned while the error shows: the map's screen is recreated with the sheet and its error.
        app.recreate()
        var error: FuelingErrorDialog? = null
        idleMain { error = navigator.mapFragment?.childFragmentManager?.fragments?.filterIsInstance<FuelingFlowContainer>()?.singleOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<FuelingErrorDialog>()?.singleOrNull(); error?.isResumed == true }
        error!!.requireDialog().findViewById<Button>(android.R.id.button1).tapDrawn()
        idleMain()
        assertEquals(emptyList<FuelingFlowContainer>(), navigator.mapFragment!!.childFragmentManager.fragments.filterIsInstance<FuelingFlowContainer>())
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun plansTheAmountThatTheSliderIsDraggedTo() {
        app.payment.approvePayments = true
        val (flow, start) = openPaymentStart()
        val slider = start.requireView().findViewById<SeekBar>(R.id.planned_amount_slider)
        // The user drags the thumb from the start of the track to its middle: the third of the five amounts.
        assertTrue(slider.reachable())
        val at = IntArray(2).also { slider.getLocationInWindow(it) }
        val y = at[1] + slider.height / 2f
        slider.swipe(at[0] + slider.paddingLeft.toFloat(), y, at[0] + slider.width / 2f, y)
        idleMain()
        assertEquals("€60", start.requireView().findViewById<TextView>(R.id.planned_amount_text_view).text.toString())

        // The pre-payment is for that amount: the pumping page shows it.
        val pumping = prePayAtAFreePump(flow, start)
        idleMain()
        assertEquals("€60", pumping.requireView().findViewById<TextView>(R.id.txt_pumping_planned_amount).text.toString())
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawsThePickedPumpApartFromTheFreeAndTheUnavailableOne() {
        val (_, start) = openPaymentStart()
        val pumps = start.requireView().findViewById<RecyclerView>(R.id.pump_recycler_view)
        fun pump(title: String) = pumps.children.filterIsInstance<Button>().single { it.text == title }
        fun colour(pump: Button) = Bitmap.createBitmap(pump.width, pump.height, Bitmap.Config.ARGB_8888)
            .also { pump.draw(Canvas(it)) }.getPixel(1, pump.height / 2)
        idleMain { pumps.childCount == 4 }
        // The user picks the first pump; the second is free, the third out of order.
        pump("Pump 1").tapDrawn()
        idleMain()
        assertEquals(3, listOf("Pump 1", "Pump 2", "Pump 3").map { colour(pump(it)) }.toSet().size)
    }

    /** Opens the filling station on the map: its fuelling sheet and pre-payment page, once the station's pumps are in. */
    private fun openPaymentStart(): Pair<FuelingFlowContainer, PaymentStartFragment> {
        app.openMap()
        app.vehicleParkedAt(48.7840, 9.1817)
        navigator.showCategorySearchWith(Categories.FUELING_STATION)
        val search = DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(shownPage<CategorySearchFragment>().requireView())!!.viewModel!!
        idleMain { search.placesList.value.any { it is FuelingStationItem } }
        search.placesList.value.filterIsInstance<FuelingStationItem>().single().onClicked()

        var flow: FuelingFlowContainer? = null
        idleMain { flow = navigator.mapFragment!!.childFragmentManager.fragments.filterIsInstance<FuelingFlowContainer>().singleOrNull(); flow?.isResumed == true }
        val start = flow!!.childFragmentManager.fragments.filterIsInstance<PaymentStartFragment>().single()
        idleMain { flow!!.theIncredibleMachine.state.value is FuelingState.StationDataAvailable }
        // The page shows the station once its collector, resumed on the main thread, has taken the state.
        val title = start.requireView().findViewById<TextView>(R.id.gas_station_title)!!
        idleMain { title.text.isNotEmpty() }
        assertEquals("Fuel Stop", title.text.toString())
        return flow!! to start
    }

    /** Picks the station's first free pump and pays ahead through the drawn button; the pumping page that follows. */
    private fun prePayAtAFreePump(flow: FuelingFlowContainer, start: PaymentStartFragment): PumpingFragment {
        val station = (flow.theIncredibleMachine.state.value as FuelingState.StationDataAvailable).data
        start.onPumpSelected(station.details.pumps.first { it.status == PumpStatus.available })
        start.requireView().findViewById<TextView>(R.id.confirm_pre_payment_button)!!.tapDrawn()
        idleMain(seconds = 20) { flow.childFragmentManager.fragments.any { it is PumpingFragment } }
        assertTrue(flow.theIncredibleMachine.state.value is FuelingState.WaitingForPumping)
        return flow.childFragmentManager.fragments.filterIsInstance<PumpingFragment>().single()
    }

    /** Opens the filling station on the map, pays ahead at its first free pump through the drawn buttons and is done pumping. */
    private fun fuelAndFinishPumping(): FuelingFlowContainer {
        val (flow, start) = openPaymentStart()
        // Done at the pump: the payment is asked for.
        prePayAtAFreePump(flow, start).requireView().findViewById<TextView>(R.id.done_pumping_button)!!.tapDrawn()
        return flow
    }
}
