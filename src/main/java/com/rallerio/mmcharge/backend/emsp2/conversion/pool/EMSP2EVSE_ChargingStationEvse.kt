/*
 * Converts an EMSP2 EVSE to the common one. Both ids are wrapped in their id types and connectors
 * are mapped in source order. lastUpdated is read with the minute-precision pattern
 * yyyy-MM-dd'T'HH:mm and stays null when absent.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EVSE
import com.rallerio.mmcharge.backend.extensions.asOptionalDate
import com.rallerio.mmcharge.common.chargingStation.ChargingStationEvse
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.EvseId

internal fun EMSP2EVSE.asChargingStationEvse() = ChargingStationEvse(
    identifier = EvseId(emspEvseId),
    cpoIdentifier = CpoEvseId(cpoId),
    state = availability.asChargingState(),
    connectors = connectors.map { it.asChargingStationConnector() },
    accessType = accessType.asChargingStationAccessType(),
    lastUpdated = lastUpdated?.asOptionalDate("yyyy-MM-dd'T'HH:mm")
)
