package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.Currency
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionId
import com.rallerio.mmcharge.common.pricing.ChargingMode
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.EvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffDimensionType
import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class PricingTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun `estimates the costs of a charging point`() {
        // The last argument, 80, comes back as maxSoc 80f.
        val summary = server.emsp2().fetchEstimatedCosts(PoolId("de:DCS:1"), StationId("de:DCS:1-station"), EvseId("DE*CPO*E1001"),
            ContentProviderType.DigitalChargingSolutions, 80).blockingGet()
        // getValue throws if AC3 is missing, and single() requires exactly one estimate for it.
        val ac3 = summary.costs.getValue(ChargingMode.AC3).single()
        // The gross price 18.56 is 1.19 times the price 15.6. The charging time is 109.
        assertEquals(listOf(Currency.EUR, 15.6f, 18.56f, 109), listOf(ac3.currency, ac3.price, ac3.grossPrice, ac3.chargingTime))
        assertEquals(setOf(ChargingMode.AC1, ChargingMode.AC3), summary.costs.keys)
        assertEquals(80f, summary.maxSoc)
    }

    @Test
    fun `reads the personal tariffs of a charging point, filtered by charging mode`() {
        val backend = server.emsp2()
        // A local helper that builds the filter from the given modes and blocks for the result.
        fun tariffs(vararg modes: ChargingMode) = backend.fetchPersonalTariffs(PoolId("de:CPI:2"), StationId("de:CPI:2-station"),
            EvseId("DE*CPO*E2001"), ContentProviderType.ChargePoint, PersonalTariffsFilterOptions(modes.toSet())).blockingGet()
        val dc = tariffs(ChargingMode.DC).single()
        assertEquals(ChargingMode.DC, dc.chargingMode)
        // The DC tariff has two elements, energy first and then parking after charging, each with
        // one price component.
        assertEquals(listOf(PersonalTariffDimensionType.Energy, PersonalTariffDimensionType.ParkingAfterCharging),
            dc.tariffsElements.map { it.priceComponents.single().tariffDimensionType })
        // Only the second element carries a restriction, with a minimum duration of 2700.
        assertEquals(2700, dc.tariffsElements[1].componentRestriction?.minDuration)
        // A mode with no tariff gives an empty list, not an error.
        assertEquals(emptyList<Any>(), tariffs(ChargingMode.AC3))
    }

    @Test
    fun `reads the unpaid bill of the last session`() {
        val emsp1 = server.emsp1()
        // Before any session the bill is Unpaid with no session id.
        assertEquals(UnpaidBill.Unpaid(null), emsp1.fetchUnpaidBill().blockingGet())
        val session = emsp1.startChargingSession(null, null, CpoEvseId("DE*CPO*E1001"), ContentProviderType.DigitalChargingSolutions).blockingGet()
        // While the session runs, the bill is Charging with the session's identifier.
        assertEquals(UnpaidBill.Charging(session.identifier), emsp1.fetchUnpaidBill().blockingGet())
        server.emsp2().stopChargingSession(session).blockingGet()
        // After the stop, the bill is Unpaid with a ChargingSessionId built from the session's id.
        assertEquals(UnpaidBill.Unpaid(ChargingSessionId(session.identifier.id)), emsp1.fetchUnpaidBill().blockingGet())
        // EMSP2 has no unpaid bills
        assertEquals(BackendError.General.NotImplemented, server.emsp2().fetchUnpaidBill().test().errors().single())
    }
}
