package com.ixtatia.payment.berthapaysdk.fueling

import android.app.Application
import com.drasazo.android.BackendRule
import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoEnvironment
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpStatus
import com.ixtatia.payment.berthapaysdk.fueling.di.Environment
import com.ixtatia.payment.berthapaysdk.fueling.di.FuelingMachineProvider
import com.ixtatia.payment.berthapaysdk.fueling.model.PaymentDetails
import com.ixtatia.payment.berthapaysdk.fueling.model.PaymentMethod
import com.ixtatia.payment.berthapaysdk.fueling.model.Station
import com.ixtatia.payment.berthapaysdk.fueling.standin.PumpnGoBackendStandIn
import com.ixtatia.payment.berthapaysdk.fueling.threeds.AndroidThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSExecutor
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealFuelingStateMachineTest {
    companion object {
        private val STATION = UUID.fromString("27631a51-3113-4af8-9b0b-01dd03200d03")

        // The app keeps one pump-and-go repository for the process, so the back end lives as long.
        private val pumpnGo by lazy { PumpnGoBackendStandIn().also { PumpnGoEnvironment.baseUrl = it.baseUrl } }
    }

    @get:Rule
    val payment = BackendRule()

    private val machines = mutableListOf<FuelingStateMachine>()

    /** Made before any flow: starting an activity runs the main looper (see await). */
    private lateinit var threeDS: ThreeDSExecutor

    @Before
    fun setUp() {
        pumpnGo.approvePayments = false
        pumpnGo.startPaymentTransaction = { payment.backend.startTransaction() }
        // Points the static 3-D Secure URL at this test's payment back end before any flow starts.
        ThreeDSExecutor.URL = payment.backend.baseUri
        threeDS = AndroidThreeDSExecutor(payment.caller())
    }

    @After
    fun tearDown() = machines.forEach { it.cancel() }

    /**
     * Every machine is recorded, so even one whose test fails is cancelled in tearDown.
     */
    private fun machine() = FuelingMachineProvider.provide(Environment.Prod).also { machines += it }

    /**
     * Waits for a state of type S, or for the flow to end in Error. The main looper is left alone:
     * the flow runs on its own threads, and 3-D Secure's service connection stays unconnected, so
     * no service of this test's application outlives it in ThreedsFlow.
     */
    private inline fun <reified S : FuelingState> FuelingStateMachine.await(): S {
        // A 15-second limit, polled every 10 ms from the test thread, because the flow runs on its
        // own threads.
        val end = System.currentTimeMillis() + 15_000
        // Stops early on Error, so a flow that fails fast does not burn the whole 15 s. For
        // example, an Error while awaiting StationDataAvailable ends the loop and fails with the
        // message "Error".
        while (state.value !is S && state.value != FuelingState.Error && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        val reached = state.value
        // The message is the state reached, so a failure shows which state the flow stopped in.
        assertTrue("$reached", reached is S)
        return reached as S
    }

    private fun FuelingStateMachine.pickPump(title: String, amount: Int): FuelingState.WaitingForPumping {
        action(FuelingAction.Init(STATION))
        val station = await<FuelingState.StationDataAvailable>().data
        // first throws if no pump has that title.
        val pump = station.details.pumps.first { it.title == title }
        action(FuelingAction.ConfirmPrePayment(pump, amount, threeDS))
        // The return type fixes S as WaitingForPumping.
        return await()
    }

    @Test
    fun findsTheStationAndItsPumpsAndReservesThePickedOne() {
        // Lets the payment back end approve, so 3-D Secure passes.
        payment.backend.approvePayments = true
        val machine = machine()
        machine.action(FuelingAction.Init(STATION))

        val station = machine.await<FuelingState.StationDataAvailable>().data
        assertEquals("Fuel Stop" to "1 Station Road, Springfield", station.details.brand to station.details.address)
        assertEquals(
            listOf(PumpStatus.available, PumpStatus.available, PumpStatus.unavailable, PumpStatus.waiting_for_payment),
            station.details.pumps.map { it.status }
        )
        // Index 1 is the second pump, which is available.
        val pump = station.details.pumps[1]
        machine.action(FuelingAction.ConfirmPrePayment(pump, 60, threeDS))
        assertEquals(FuelingState.WaitingForPumping(pump, 60, station), machine.await<FuelingState.WaitingForPumping>())
    }

    @Test
    fun fuelsPollsThePaymentAndSummarizesIt() {
        payment.backend.approvePayments = true
        // With both back ends approving, polling finds the payment paid.
        pumpnGo.approvePayments = true
        val machine = machine()
        val pumping = machine.pickPump("Pump 1", 40)

        machine.action(FuelingAction.DonePumping)

        val summary = machine.await<FuelingState.FuelingFinished>().summary
        assertEquals(Station("Fuel Stop", "1 Station Road, Springfield"), summary.station)
        assertEquals(pumping.pump.title, summary.pumpNumber)
        assertEquals(
            PaymentDetails("Super E10", "€1.789 / l", "22.35 l", "€39.98", currency = "EUR"),
            summary.details
        )
        assertEquals(PaymentMethod(), summary.paymentMethod)
    }

    @Test
    fun errorsOfTheBackEndsEndTheFlow() {
        // The API refuses an unknown station.
        machine().run {
            action(FuelingAction.Init(UUID.randomUUID()))
            await<FuelingState.Error>()
        }
        // 3-D Secure refuses the payment.
        machine().run {
            action(FuelingAction.Init(STATION))
            val station = await<FuelingState.StationDataAvailable>().data
            // The payment back end has not yet been told to approve, so 3-D Secure refuses.
            action(FuelingAction.ConfirmPrePayment(station.details.pumps[0], 20, threeDS))
            await<FuelingState.Error>()
        }
        // Polling finds the payment refused: the pump-and-go back end answers unpaid.
        payment.backend.approvePayments = true
        machine().run {
            pickPump("Pump 1", 20)
            action(FuelingAction.DonePumping)
            await<FuelingState.Error>()
        }
    }
}
