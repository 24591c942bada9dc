/*
 * Builds the backend connector options from the app-side ones, scaling the power level and
 * converting the connector type.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificConnectorOptions
import com.rallerio.mmcharge.backend.emspshared.conversion.asEMSPConnectorType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificConnectorOptions

/**
 * The power level is multiplied by 1000, so 22 becomes 22000. The connector type is always sent
 * wrapped in Some, never as Missing.
 */
fun UserSpecificConnectorOptions.asMicUserSpecificConnectorOptions(): MicUserSpecificConnectorOptions =
    MicUserSpecificConnectorOptions(
        this.maxConnectorPowerLevel * 1000,
        GenericEnum.Some(this.connectorType.asEMSPConnectorType())
    )
