/*
 * Maps the EMSP1 connector format onto the shared ConnectorFormat and never fails: missing,
 * unrecognised or unparseable input, like the provider's own Unmapped and Unknown constants, all
 * become ConnectorFormat.Unknown.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ConnectorFormat
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ConnectorFormat

fun GenericEnum<EMSP1ConnectorFormat>.asConnectorFormat(): ConnectorFormat {
    return when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP1ConnectorFormat.Attached -> ConnectorFormat.Attached
            EMSP1ConnectorFormat.NotAttached -> ConnectorFormat.NotAttached
            // Both catch-all constants collapse to one value, so the result cannot show whether
            // the provider sent an unknown or an unmapped format.
            EMSP1ConnectorFormat.Unmapped -> ConnectorFormat.Unknown
            EMSP1ConnectorFormat.Unknown -> ConnectorFormat.Unknown
        }
        is GenericEnum.Missing -> ConnectorFormat.Unknown
        is GenericEnum.Unmapped -> ConnectorFormat.Unknown
        is GenericEnum.Unparseable -> ConnectorFormat.Unknown
    }
}
