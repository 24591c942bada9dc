/*
 * Connector options: a maximum power level as a plain Int with no unit stated, and a wrapped
 * connector type.
 */
package com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emspshared.model.EMSPConnectorType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class MicUserSpecificConnectorOptions (

    val maxConnectorPowerLevel: Int,

    val connectorType: GenericEnum<EMSPConnectorType>

)
