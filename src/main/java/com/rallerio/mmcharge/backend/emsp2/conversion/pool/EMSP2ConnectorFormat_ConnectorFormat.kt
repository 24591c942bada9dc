/*
 * Maps a parsed connector format to the common ConnectorFormat and never returns null, since every
 * non-Some case falls back to Unknown.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ConnectorFormat
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ConnectorFormat

/**
 * The return type is non-null, unlike the charging speed and contact type mappers, so
 * asChargingStationConnector always gets a format.
 */
internal fun GenericEnum<out EMSP2ConnectorFormat>.asConnectorFormat(): ConnectorFormat =
    when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP2ConnectorFormat.Attached -> ConnectorFormat.Attached
            EMSP2ConnectorFormat.NotAttached -> ConnectorFormat.NotAttached
            EMSP2ConnectorFormat.Unknown -> ConnectorFormat.Unknown
        }

        is GenericEnum.Missing -> ConnectorFormat.Unknown
        is GenericEnum.Unmapped -> ConnectorFormat.Unknown
        is GenericEnum.Unparseable -> ConnectorFormat.Unknown
    }
