/*
 * Builds a ChargingSession from a start response for the given user, turning optional price and
 * energy into properties and failing on missing required ids. Pool, station and provider session
 * ids are set to empty strings, and the recent activity comes from the status mapper in this
 * package.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.chargingSession

import com.rallerio.mmcharge.backend.emsp1.conversion.location.asContentProviderType
import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStartResponse
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionId
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionProperty
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId

fun EMSP1ChargingSessionStartResponse.asChargingSession(ciamId: CiamId): ChargingSession {
    // Each property is added only when its source value is non-null, so the list may end up empty.
    val sessionProperties = mutableListOf<ChargingSessionProperty>()
    if (grossPrice != null) {
        sessionProperties.add(ChargingSessionProperty.TotalPrice(grossPrice.toFloat()))
    }
    totalEnergyInKWh?.let {
        sessionProperties.add(ChargingSessionProperty.TotalConsumedEnergy(it.toFloat()))
    }

    // A null sessionId, cpoEvseId or providerId throws a plain Exception naming the field, checked
    // in that order, while a null status just leaves recentActivity null.
    return ChargingSession(
        identifier = ChargingSessionId(sessionId ?: throw Exception("missing \"sessionId\" parameter")),
        ciamId = ciamId,
        cpoEvseId = CpoEvseId(cpoEvseId ?: throw Exception("missing \"cpoEvseId\" parameter")),
        // PoolId and StationId are left empty here
        poolId = PoolId(""),
        stationId = StationId(""),
        chargingProviderType = (providerId ?: throw Exception("missing \"providerId\" parameter")).asContentProviderType(),
        providerSessionId = "", // left empty here
        properties = sessionProperties,
        recentActivity = status?.asChargingSessionActivity()
    )

}
