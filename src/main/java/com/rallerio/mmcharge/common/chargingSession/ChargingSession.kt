/*
 * Records one charging session with its id, the pool and station it runs at, and the provider type
 * and its properties. The EVSE id and provider session id may be null.
 */
package com.rallerio.mmcharge.common.chargingSession

import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId

data class ChargingSession(
    val identifier: ChargingSessionId,
    val ciamId: CiamId,
    val cpoEvseId: CpoEvseId?,
    val poolId: PoolId,
    val stationId: StationId,
    val chargingProviderType: ContentProviderType,
    val providerSessionId: String?,
    val properties: List<ChargingSessionProperty>,
    val recentActivity: ChargingSessionActivity?
) {
    companion object
}
