package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnectorType
import com.rallerio.mmcharge.common.userSpecificChargingStation.DeleteUserSpecificChargingStationResult
import com.rallerio.mmcharge.common.userSpecificChargingStation.UpdateUserSpecificChargingStationResult
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStationVisibilityStatus
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificConnectorOptions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class UserSpecificChargingStationTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun `creates, updates and deletes a user-specific charging station`() {
        val backend = server.emsp2()
        val address = Address(street = "Garden Lane", housenumber = "3", zipcode = "70000", city = "Example Town", countrycode = "DE")
        // A wallbox with maximum connector power 11 and a Type 2 connector.
        val wallbox = UserSpecificConnectorOptions(11, ChargingStationConnectorType.Iec_62196_Type_2)
        // The name is given as a language map, yet created.name reads back as the plain string
        // "Garage".
        val created = backend.addUserSpecificChargingStation(address, Location(48.8, 9.2), mapOf("en" to "Garage"), wallbox,
            UserSpecificChargingStationVisibilityStatus.Visible).blockingGet()
        // The house number checks that the address came back with the station.
        assertEquals(listOf("Garage", 11, UserSpecificChargingStationVisibilityStatus.Visible, "3"),
            listOf(created.name, created.connectorOptions.maxConnectorPowerLevel, created.visibility, created.address?.housenumber))

        // The update returns only a result value, not the station, so the changes are read back
        // through a fetch.
        assertEquals(UpdateUserSpecificChargingStationResult.Successful, backend.updateUserSpecificChargingStation(created.chargingStationId,
            address, Location(48.8, 9.2), mapOf("en" to "Carport"), wallbox.copy(maxConnectorPowerLevel = 22),
            UserSpecificChargingStationVisibilityStatus.Hidden).blockingGet())
        // single() fails unless exactly one station is stored, so the update must not have added a
        // second one.
        val updated = backend.fetchUserSpecificChargingStations().blockingGet().single()
        assertEquals(listOf("Carport", 22, UserSpecificChargingStationVisibilityStatus.Hidden),
            listOf(updated.name, updated.connectorOptions.maxConnectorPowerLevel, updated.visibility))

        assertEquals(DeleteUserSpecificChargingStationResult.Successful,
            backend.deleteUserSpecificChargingStation(created.chargingStationId).blockingGet())
        // After the delete the list is empty.
        assertEquals(emptyList<Any>(), backend.fetchUserSpecificChargingStations().blockingGet())
    }
}
