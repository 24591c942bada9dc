package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.Coordinate2D
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.StationId
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class BackendErrorsTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun `EMSP1 charging errors become their charging error or no session`() {
        val emsp1 = server.emsp1()
        // blockingFirst takes only the first emission of the session stream.
        assertEquals(ChargingSessionResult.NoActiveChargingSession, emsp1.fetchChargingSession().blockingFirst())
        assertEquals(emptyList<Any>(), emsp1.fetchChargingSessionActivities().blockingGet())
        val busy = emsp1.startChargingSession(null, null, CpoEvseId("DE*CPO*E1002"), ContentProviderType.DigitalChargingSolutions)
        assertEquals(BackendError.ChargingApi.EVSEAlreadyInUse, busy.test().errors().single())
    }

    @Test
    fun `EMSP2 errors keep the back end's code and message`() {
        val emsp2 = server.emsp2()
        // The box spans 1.5 degrees of latitude (48.0 to 49.5), more than the one degree named in
        // the expected message.
        val tooLarge = BoundingBox(listOf(Coordinate2D(48.0, 9.0), Coordinate2D(49.5, 9.2)))
        val boxError = emsp2.fetchPois(tooLarge, emptySet(), null, null).test().errors().single()
        // The class is compared, because the error instance also carries the server's message.
        assertEquals(BackendError.PoiApi.BoundingBoxSize::class, boxError::class)
        assertEquals("bounding box is larger than one degree", boxError.message)

        val busy = emsp2.startChargingSession(null, null, CpoEvseId("DE*CPO*E3001"), ContentProviderType.DigitalChargingSolutions)
            .test().errors().single()
        // EMSP2 reports the busy EVSE as a general CantProcess error with the code in parentheses,
        // not as EMSP1's dedicated error.
        assertEquals(BackendError.Http.CantProcess::class, busy::class)
        assertEquals("(EVSE_NOT_AVAILABLE) the charging point is in use or out of order", busy.message)
    }

    @Test
    fun `MIC errors keep the back end's code and message`() {
        // Deleting an unknown user-specific station gives NotFound with the back end's code and
        // message.
        val error = server.emsp2().deleteUserSpecificChargingStation(StationId("unknown")).test().errors().single()
        assertEquals(BackendError.Http.NotFound::class, error::class)
        assertEquals("(STATION_NOT_FOUND) no such user-specific charging station", error.message)
    }
}
