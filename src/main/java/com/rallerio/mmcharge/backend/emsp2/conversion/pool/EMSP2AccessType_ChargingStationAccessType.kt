/*
 * Converts a parsed EMSP2 access type into the app's ChargingStationAccessType; every wrapper
 * state other than Some falls back to Unknown, so the result is never null.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AccessType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationAccessType

/**
 * Each known EMSP2 value maps to the case of the same name: for example, Some(Company) becomes
 * Company, while Missing, Unmapped and Unparseable all become Unknown.
 */
fun GenericEnum<out EMSP2AccessType>.asChargingStationAccessType(): ChargingStationAccessType =
    when (val value = this) {
        is GenericEnum.Some -> when (value.value) {
            EMSP2AccessType.Paid -> ChargingStationAccessType.Paid
            EMSP2AccessType.Public -> ChargingStationAccessType.Public
            EMSP2AccessType.Company -> ChargingStationAccessType.Company
            EMSP2AccessType.Restricted -> ChargingStationAccessType.Restricted
            EMSP2AccessType.Private -> ChargingStationAccessType.Private
            EMSP2AccessType.Unknown -> ChargingStationAccessType.Unknown
        }
        is GenericEnum.Missing, is GenericEnum.Unmapped, is GenericEnum.Unparseable -> ChargingStationAccessType.Unknown
    }
