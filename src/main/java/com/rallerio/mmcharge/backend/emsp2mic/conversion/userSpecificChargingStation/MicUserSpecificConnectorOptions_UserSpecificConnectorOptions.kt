/*
 * Converts MIC connector options to the common type: maxConnectorPowerLevel is integer-divided by
 * 1_000, so 22000 becomes 22 and 999 becomes 0, and the connector type uses the shared converter.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificConnectorOptions
import com.rallerio.mmcharge.backend.emspshared.conversion.asChargingStationConnectorType
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificConnectorOptions

internal fun MicUserSpecificConnectorOptions.asUserSpecificConnectorOptions() =
    UserSpecificConnectorOptions(
        maxConnectorPowerLevel = maxConnectorPowerLevel / 1_000,
        connectorType = connectorType.asChargingStationConnectorType()
    )
