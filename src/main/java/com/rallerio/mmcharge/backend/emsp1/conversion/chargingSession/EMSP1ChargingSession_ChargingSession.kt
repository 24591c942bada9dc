/*
 * Converts an EMSP1 charging session into the shared ChargingSession for the given ciamId.
 * Optional price and energy readings become a property list, and the call throws when the session,
 * EVSE or provider identifier is absent.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.chargingSession

import com.rallerio.mmcharge.backend.emsp1.conversion.location.asContentProviderType
import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionId
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionProperty
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId

/**
 * The returned session always has empty pool, station and provider-session fields, and
 * recentActivity is null when no status was sent.
 */
fun EMSP1ChargingSession.asChargingSession(ciamId: CiamId): ChargingSession {
    val properties = mutableListOf<ChargingSessionProperty>().apply {
        // Each reading is added only when present, so a session with neither gets an empty
        // property list; when both exist, TotalPrice comes before TotalConsumedEnergy.
        grossPrice?.run {
            add(
                ChargingSessionProperty.TotalPrice(
                    value = grossPrice.toFloat()
                )
            )
        }
        totalEnergyInKWh?.run {
            add(
                ChargingSessionProperty.TotalConsumedEnergy(
                    value = totalEnergyInKWh.toFloat()
                )
            )
        }
    }

    // These checks run after the properties are built. Any null identifier throws a plain
    // Exception naming the missing field, so callers get no partial session and must catch it.
    val vNumber = this.sessionId ?: throw Exception("missing \"sessionId\" parameter")
    val evseId = this.cpoEvseId ?: throw Exception("missing \"cpoEvseId\" parameter")
    val contentProviderId = this.providerId ?: throw Exception("missing \"providerId\" parameter")

    val id = ChargingSessionId(vNumber)
    return ChargingSession(
        identifier = id,
        ciamId = ciamId,
        cpoEvseId = CpoEvseId(evseId),
        poolId = PoolId(""),
        stationId = StationId(""),
        chargingProviderType = contentProviderId.asContentProviderType(),
        providerSessionId = "",
        properties = properties.toList(),
        recentActivity = status?.asChargingSessionActivity()
    )
}
