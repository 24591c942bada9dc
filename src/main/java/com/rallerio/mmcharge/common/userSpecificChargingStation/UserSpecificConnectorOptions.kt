/*
 * Pairs a connector type with an integer maximum power level; both are non-null.
 */
package com.rallerio.mmcharge.common.userSpecificChargingStation

import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnectorType

data class UserSpecificConnectorOptions(
    val maxConnectorPowerLevel: Int,
    val connectorType: ChargingStationConnectorType,
)
