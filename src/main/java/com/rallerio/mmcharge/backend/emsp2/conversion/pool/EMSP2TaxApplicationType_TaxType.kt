/*
 * Translates a parsed EMSP2 tax application type into a TaxType, or null when no usable value was
 * parsed.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2TaxApplicationType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.TaxType

/**
 * Only GenericEnum.Some yields a TaxType. The when has no else branch, so adding a new GenericEnum
 * case or enum value will not compile until this mapping handles it.
 */
fun GenericEnum<out EMSP2TaxApplicationType>.asTaxType(): TaxType? = when (this) {
    is GenericEnum.Some -> when (value) {
        EMSP2TaxApplicationType.Energy -> TaxType.Energy
        EMSP2TaxApplicationType.Time -> TaxType.Time
        EMSP2TaxApplicationType.Total -> TaxType.Total
        EMSP2TaxApplicationType.Other -> TaxType.Other
    }
    is GenericEnum.Missing -> null
    is GenericEnum.Unmapped -> null
    is GenericEnum.Unparseable -> null
}
