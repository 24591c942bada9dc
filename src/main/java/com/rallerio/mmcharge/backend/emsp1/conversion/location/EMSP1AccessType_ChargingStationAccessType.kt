/*
 * Reduces an EMSP1 access type wrapped in GenericEnum to the shared access type, mapping each
 * known value to its same-named counterpart.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1AccessType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationAccessType

fun GenericEnum<EMSP1AccessType>.asChargingStationAccessType(): ChargingStationAccessType {
    // Every non-Some case (missing, unmapped or unparseable) falls back to Unknown, so this never
    // throws. Both whens list every case with no else branch, so a new enum value or wrapper case
    // must be mapped here before it compiles.
    return when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP1AccessType.Company -> ChargingStationAccessType.Company
            EMSP1AccessType.Paid -> ChargingStationAccessType.Paid
            EMSP1AccessType.Private -> ChargingStationAccessType.Private
            EMSP1AccessType.Public -> ChargingStationAccessType.Public
            EMSP1AccessType.Restricted -> ChargingStationAccessType.Restricted
            EMSP1AccessType.Unknown -> ChargingStationAccessType.Unknown
        }
        is GenericEnum.Missing -> ChargingStationAccessType.Unknown
        is GenericEnum.Unmapped -> ChargingStationAccessType.Unknown
        is GenericEnum.Unparseable -> ChargingStationAccessType.Unknown
    }
}
