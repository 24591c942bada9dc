/*
 * Translates a wrapped EMSP1ChargeModeType into the shared ChargingMode. It returns a value only
 * for the AC1, AC3 and DC constants and otherwise throws a BackendError tagged with
 * EMSP1ChargeModeType.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion

import com.rallerio.mmcharge.backend.emsp1.model.EMSP1ChargeModeType
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.pricing.ChargingMode

fun GenericEnum<out EMSP1ChargeModeType>.asChargingMode() =
    when (this) {
        is GenericEnum.Some -> when (this.value) {
            EMSP1ChargeModeType.AC1 -> ChargingMode.AC1
            EMSP1ChargeModeType.AC3 -> ChargingMode.AC3
            EMSP1ChargeModeType.DC -> ChargingMode.DC
            // Unknown has no shared counterpart, so it fails as unmapped, passing the literal text
            // "Unknown" where the Unmapped branch passes the raw string.
            EMSP1ChargeModeType.Unknown -> throw BackendError.createUnmappedError(EMSP1ChargeModeType::class.java, "Unknown")
        }
        is GenericEnum.Missing -> throw BackendError.createMissingError(EMSP1ChargeModeType::class.java)
        is GenericEnum.Unmapped -> throw BackendError.createUnmappedError(EMSP1ChargeModeType::class.java, rawString)
        is GenericEnum.Unparseable -> throw BackendError.createUnparseableError(EMSP1ChargeModeType::class.java)
    }
