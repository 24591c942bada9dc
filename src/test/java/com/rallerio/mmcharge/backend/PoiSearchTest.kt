/*
 * Runs POI queries against EMSP2. The first searches a box with a connector filter and a rating
 * sort. The second searches around a location with a power filter, nearest first, limited to one
 * result. The third reads one station's details. The shared box spans 0.03 degrees on each side,
 * well within the one-degree limit shown in BackendErrorsTest.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.Coordinate2D
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.Weekday
import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnectorType
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState
import com.rallerio.mmcharge.common.chargingStation.ChargingStationSurrounding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class PoiSearchTest {
    @get:Rule
    val server = StandInServer()

    private val box = BoundingBox(listOf(Coordinate2D(48.76, 9.16), Coordinate2D(48.79, 9.19)))

    @Test
    fun `searches a box with filters and sorting`() {
        // Keeps only pools with Type 2 connectors and sorts them by rating, highest first.
        val pois = server.emsp2().fetchPois(
            box, setOf(ConnectorTypePoiFilterOption(setOf(ChargingStationConnectorType.Iec_62196_Type_2))),
            PoiSortingOption(PoiSortingOption.Key.RATING, PoiSortingOption.Order.DESCENDING), null
        ).blockingGet()
        // Titles are keyed by language, and the English titles come back in rating order.
        assertEquals(listOf("Lake Park", "Market Square"), pois.map { it.title["en"] })
        // The details are cast to ChargingStationPool. The first result's state must be
        // NotAvailable.
        assertEquals(ChargingStationState.NotAvailable, (pois[0].details as ChargingStationPool).state)
    }

    @Test
    fun `searches around a place by power, nearest first, limited`() {
        // Connector power must be at least 50, results are sorted by distance ascending, and the
        // limit of 1 leaves only de:CPI:2.
        val pois = server.emsp2().fetchPois(
            Location(48.7841, 9.1818),
            setOf(NumericPoiFilterOption(NumericPoiFilterOption.Key.CONNECTOR_POWER_LEVEL, NumericPoiFilterOption.Operation.GREATER_AND_EQUAL, 50)),
            PoiSortingOption(PoiSortingOption.Key.DISTANCE, PoiSortingOption.Order.ASCENDING), 1
        ).blockingGet()
        assertEquals(listOf("de:CPI:2"), pois.map { it.identifier })
    }

    @Test
    fun `reads one station with connectors, opening times, tariffs and surroundings`() {
        val backend = server.emsp2()
        // The POI is found in a box search, and its details are fetched with a separate call.
        val poi = backend.fetchPois(box, emptySet(), null, null).blockingGet().first { it.identifier == "de:CPI:2" }
        val station = (backend.fetchPoiDetails(poi).blockingGet().details as ChargingStationPool).stations.single()
        val connector = station.evses.single().connectors.single()
        // The connector's type and maximum power are compared as one pair.
        assertEquals(ChargingStationConnectorType.Chademo to 50, connector.type to connector.maxPower)
        assertEquals(listOf(Weekday.Monday, Weekday.Tuesday, Weekday.Wednesday, Weekday.Thursday, Weekday.Friday),
            station.openingTimes!!.regular.map { it.weekday })
        // The begin time is formatted as hours and minutes.
        assertEquals("06:00", station.openingTimes!!.regular[0].beginTime.timeString)
        assertEquals("tariff-cpi", station.driverGroups.single().tariffId)
        assertEquals(listOf(ChargingStationSurrounding.TrainStation), station.surroundings)
    }
}
