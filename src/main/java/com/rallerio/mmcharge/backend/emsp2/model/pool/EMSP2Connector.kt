/*
 * Describes one charging connector: its power type, whether the cable is attached, its plug type
 * and optional electrical ratings.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.emsp2.model.generic.EMSP2ChargeMode
import com.rallerio.mmcharge.backend.emspshared.model.EMSPConnectorType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Enum fields default to GenericEnum.Some wrapping Unknown. The JSON key connectorType fills type,
 * and voltage, amperage and maxPower stay null when they are absent.
 */
@JsonObject
data class EMSP2Connector(
    val powerType: GenericEnum<EMSP2ChargeMode> = GenericEnum.Some(EMSP2ChargeMode.Unknown),
    val connectorFormat: GenericEnum<EMSP2ConnectorFormat> = GenericEnum.Some(EMSP2ConnectorFormat.Unknown),
    @SerializedName("connectorType") val type: GenericEnum<EMSPConnectorType> = GenericEnum.Some(EMSPConnectorType.Unknown),
    val voltage: Int? = null,
    val amperage: Int? = null,
    val maxPower: Int? = null
)
