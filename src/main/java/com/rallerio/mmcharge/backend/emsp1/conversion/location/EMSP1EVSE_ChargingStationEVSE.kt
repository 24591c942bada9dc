/*
 * Converts a backend EVSE into the common charging station EVSE, wrapping both identifiers and
 * mapping each connector in order. State and last-update time come from the optional availability
 * block.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Evse
import com.rallerio.mmcharge.common.chargingStation.ChargingStationAccessType
import com.rallerio.mmcharge.common.chargingStation.ChargingStationEvse
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.EvseId

internal fun EMSP1Evse.asChargingStationEvse(): ChargingStationEvse {
    val id = EvseId(emspEvseId)
    val cpoId = CpoEvseId(cpoEvseId)
    // A missing availability block or status gives the Unknown state.
    val state = availability?.status?.asChargingStationState() ?: ChargingStationState.Unknown
    val lastUpdated = availability
            ?.lastUpdateTimeStamp
            ?.let { DateFormatterUtil.parseInternetDate(it) }
    return ChargingStationEvse(
            identifier = id,
            cpoIdentifier = cpoId,
            state = state,
            connectors = connectors.map { it.asChargingStationConnector() },
            accessType = ChargingStationAccessType.Unknown,
            lastUpdated = lastUpdated
    )
}
