/*
 * Drives a full EMSP2 session without MQTT, since StandInServer defaults to mqtt = false, so the
 * session stream is expected to update by polling. The computation scheduler is swapped for a
 * TestScheduler, so the test moves time forward in 15-second steps instead of waiting.
 * RxJavaPlugins is reset after each test, so other tests get the real schedulers back.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionProperty
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionState
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class ChargingSessionTest {
    @get:Rule
    val server = StandInServer()

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Starts a session on a fixed DCS pool, station and EVSE, and blocks until the back end
     * answers.
     */
    private fun BackendProtocol.start(): ChargingSession =
        startChargingSession(PoolId("de:DCS:1"), StationId("de:DCS:1-station"), CpoEvseId("DE*CPO*E1001"), ContentProviderType.DigitalChargingSolutions)
            .blockingGet()

    /**
     * Maps each emission to its latest activity state, with null for a no-session result.
     */
    private fun TestObserver<ChargingSessionResult>.states() =
        values().map { (it as? ChargingSessionResult.Result)?.session?.recentActivity?.state }

    @Test
    fun `starts, stops and polls the session to its result`() {
        val clock = TestScheduler()
        // Installed before fetchChargingSession subscribes, so the stream's timed work uses the
        // test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val backend = server.emsp2()
        val updates = backend.fetchChargingSession().test()
        // Before any time passes, only the initial no-session result has been emitted.
        assertEquals(listOf(ChargingSessionResult.NoActiveChargingSession), updates.values())

        assertEquals(ChargingSessionState.Active, backend.start().recentActivity?.state)
        // Advancing 15 seconds lets the stream emit the Active session, and stopChargingSession
        // takes that last emitted session.
        clock.advanceTimeBy(15, TimeUnit.SECONDS)
        val stopped = backend.stopChargingSession((updates.values().last() as ChargingSessionResult.Result).session).blockingGet()
        // Another 15 seconds lets the stream pick up the Completed state.
        clock.advanceTimeBy(15, TimeUnit.SECONDS)

        assertEquals(listOf(null, ChargingSessionState.Active, ChargingSessionState.Completed), updates.states())
        assertEquals(ChargingSessionState.Completed, stopped.recentActivity?.state)
        assertTrue(stopped.properties.contains(ChargingSessionProperty.Currency(com.rallerio.mmcharge.common.Currency.EUR)))
        // The activity states must come back in exactly this order.
        assertEquals(listOf(ChargingSessionState.Completed, ChargingSessionState.Pending, ChargingSessionState.Active, ChargingSessionState.Stopping),
            backend.fetchChargingSessionActivities().blockingGet().map { it.state })
    }
}
