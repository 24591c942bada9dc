/*
 * Holds an EVSE's two identifiers and its state; when omitted, connectors default to an empty
 * list, access type to Unknown and lastUpdated to null.
 */
package com.rallerio.mmcharge.common.chargingStation

import java.util.Date

data class ChargingStationEvse(
    val identifier: EvseId,
    val cpoIdentifier: CpoEvseId,
    val state: ChargingStationState,
    val connectors: List<ChargingStationConnector> = emptyList(),
    val accessType: ChargingStationAccessType = ChargingStationAccessType.Unknown,
    val lastUpdated: Date? = null
)
