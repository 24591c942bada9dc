package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionState
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ChargingSessionMqttTest {
    @get:Rule
    val server = StandInServer(mqtt = true)

    /**
     * Polls every 20 ms for up to 10 seconds and returns quietly on timeout, so the assertions
     * that follow report any failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun `follows the session through MQTT notifications`() {
        val backend = server.emsp2()
        val updates = backend.fetchChargingSession().test()
        // The topic ends with the credentials' CIAM id "ciam-1". Waiting for the subscriber means
        // it exists before the session starts.
        waitFor { server.broker.hasSubscriber("charging-updates/v1/ciam-1") }

        val session = backend.startChargingSession(null, null, CpoEvseId("DE*CPO*E2001"), ContentProviderType.ChargePoint).blockingGet()
        // Two values are expected: the initial no-session result and the Active session.
        waitFor { updates.valueCount() == 2 }
        backend.stopChargingSession(session).blockingGet()
        waitFor { updates.valueCount() == 3 }

        // Emissions that are not a Result, such as the initial NoActiveChargingSession, map to
        // null.
        assertEquals(listOf(null, ChargingSessionState.Active, ChargingSessionState.Completed),
            updates.values().map { (it as? ChargingSessionResult.Result)?.session?.recentActivity?.state })
        updates.dispose()
        // Unsubscribing happens asynchronously, so the test waits for it before asserting.
        waitFor { !server.broker.hasSubscriber("charging-updates/v1/ciam-1") }
        assertEquals(false, server.broker.hasSubscriber("charging-updates/v1/ciam-1"))
    }

    @Test
    fun `a malformed notification ends only that stream, and a later fetch follows the session again`() {
        val backend = server.emsp2()
        val first = backend.fetchChargingSession().test()
        waitFor { server.broker.hasSubscriber("charging-updates/v1/ciam-1") }
        // The payload is not a session, so the stream should fail on it.
        server.broker.publish("charging-updates/v1/ciam-1", "not a session")
        // Waits for both the error and the removal of the subscription, because the two may happen
        // at different moments.
        waitFor { first.errorCount() == 1 && !server.broker.hasSubscriber("charging-updates/v1/ciam-1") }
        assertEquals(1 to false, first.errorCount() to server.broker.hasSubscriber("charging-updates/v1/ciam-1"))

        // A fresh fetch must subscribe again and emit normally, even though the earlier stream on
        // the same manager failed.
        val updates = backend.fetchChargingSession().test()
        waitFor { server.broker.hasSubscriber("charging-updates/v1/ciam-1") }
        backend.startChargingSession(null, null, CpoEvseId("DE*CPO*E2001"), ContentProviderType.ChargePoint).blockingGet()
        waitFor { updates.valueCount() == 2 }
        assertEquals(listOf(null, ChargingSessionState.Active),
            updates.values().map { (it as? ChargingSessionResult.Result)?.session?.recentActivity?.state })
        updates.dispose()
    }
}
