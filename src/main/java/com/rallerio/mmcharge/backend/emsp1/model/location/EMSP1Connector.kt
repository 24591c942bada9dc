/*
 * Holds one connector's data as a JSON-annotated value; format and power type fall back to Unknown
 * when not supplied, amperage and voltage to null, and the other three fields have no default.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@Suppress("ClassName")
@JsonObject
data class EMSP1Connector(
    val amperage: Int? = null,
    val connectorFormat: GenericEnum<EMSP1ConnectorFormat> =
        GenericEnum.Some(EMSP1ConnectorFormat.Unknown),
    val connectorType: GenericEnum<EMSP1ConnectorType>,
    val matchesVehicleSocket: Boolean,
    val maxConnectorPowerLevel: Int,
    val powerType: GenericEnum<EMSP1ConnectorPowerType> =
        GenericEnum.Some(EMSP1ConnectorPowerType.Unknown),
    val voltage: Int? = null,
)
