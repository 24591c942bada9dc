@file:JvmName("ChargingSessionKt")

package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.mymap.shared.BuildConfig
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionId
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionProperty
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.chargingSession.ChargingSession as LibChargingSession

// Maps to the charging library's session; activities and properties start empty.
fun ChargingSession.convertTo(ciamId: CiamId): LibChargingSession =
    LibChargingSession(
        ChargingSessionId(id),
        ciamId,
        cpoEvseId?.let { CpoEvseId(it) },
        PoolId(poolId),
        StationId(stationId),
        BuildConfig.CHARGE_PROVIDER_ID,
        null,
        emptyList(),
        null
    )

// Price and energy come from the first matching property, if any.
fun LibChargingSession.convertTo(): ChargingSession =
    ChargingSession(
        id = identifier.id,
        poolId = poolId.id,
        stationId = stationId.id,
        cpoEvseId = cpoEvseId?.id,
        state = recentActivity?.state?.convert(),
        grossPrice = properties.filterIsInstance<ChargingSessionProperty.TotalPrice>().firstOrNull()?.value,
        totalEnergyInKWh = properties.filterIsInstance<ChargingSessionProperty.TotalConsumedEnergy>().firstOrNull()?.value
    )
