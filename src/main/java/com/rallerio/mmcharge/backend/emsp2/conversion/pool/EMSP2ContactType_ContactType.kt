/*
 * Maps a parsed contact type to the common ContactType, giving null for Unknown and for missing,
 * unmapped or unparseable values.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ContactType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ContactType

/**
 * The result type is inferred as a nullable ContactType because the Unknown branch and the
 * fallback branch both yield null.
 */
internal fun GenericEnum<out EMSP2ContactType>.asContactType() = when (this) {
    is GenericEnum.Some -> when (value) {
        EMSP2ContactType.Commercial -> ContactType.Commercial
        EMSP2ContactType.Hotline -> ContactType.Hotline
        EMSP2ContactType.Technical -> ContactType.Technical
        EMSP2ContactType.Operator -> ContactType.Operator
        EMSP2ContactType.Unknown -> null
    }

    is GenericEnum.Missing, is GenericEnum.Unmapped, is GenericEnum.Unparseable -> null
}
