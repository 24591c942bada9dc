/*
 * Builds a common ChargingStationConnector from an EMSP2Connector, copying amperage, maxPower and
 * voltage unchanged and converting type, power type and connector format through their mapper
 * extensions.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.conversion.generic.asChargingMode
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Connector
import com.rallerio.mmcharge.backend.emspshared.conversion.asChargingStationConnectorType
import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnector

/**
 * connectorFormat is never null here, because asConnectorFormat defaults to Unknown.
 */
internal fun EMSP2Connector.asChargingStationConnector() = ChargingStationConnector(
    type = type.asChargingStationConnectorType(),
    amperage = amperage,
    maxPower = maxPower,
    voltage = voltage,
    powerType = powerType.asChargingMode(),
    connectorFormat = connectorFormat.asConnectorFormat()
)
