package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.backend.emsp1.EMSP1BackendManager
import com.rallerio.mmcharge.backend.emsp2.notification.EMSP2NotificationManager
import com.rallerio.mmcharge.backend.environment.BackendEnvironment
import com.rallerio.mmcharge.backend.environment.EMSP2BackendRegion
import com.rallerio.mmcharge.backend.environment.EMSP2BackendStage
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.Coordinate2D
import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EQBackendManagerFactoryTest {
    @get:Rule
    val server = StandInServer(mqtt = null)

    @Test
    fun `builds the manager of each environment at the configured base URL`() {
        val emsp1 = server.emsp1()
        assertTrue(emsp1 is EMSP1BackendManager)
        assertEquals(UnpaidBill.Unpaid(null), emsp1.fetchUnpaidBill().blockingGet())

        val emsp2 = server.emsp2() as EMSP2BackendManagerFacade
        // this platform supports MQTT, so session updates come from the broker
        assertTrue(emsp2.emsp2BackendManager.notificationManager is EMSP2NotificationManager)
        val box = BoundingBox(listOf(Coordinate2D(48.76, 9.16), Coordinate2D(48.79, 9.19)))
        assertEquals(3, emsp2.fetchPois(box, emptySet(), null, null).blockingGet().size)
    }

    /**
     * The build call itself must throw. It uses the ECE Prod environment and copies the
     * credentials with the token set to null.
     */
    @Test(expected = BackendError.General.MissingParameter::class)
    fun `EMSP1 needs an authentication token`() {
        EQBackendManagerFactory.build(BackendEnvironment.EMSP1(
            com.rallerio.mmcharge.backend.environment.EMSP1BackendRegion.ECE,
            com.rallerio.mmcharge.backend.environment.EMSP1BackendStage.Prod
        ), server.credentials.copy(authenticationToken = null))
    }
}
