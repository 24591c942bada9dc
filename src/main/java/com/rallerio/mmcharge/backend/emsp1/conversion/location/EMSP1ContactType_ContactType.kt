/*
 * Maps an EMSP1 contact type to the shared ContactType. It returns null for the provider's
 * Unmapped and Unknown constants and for missing, unrecognised or unparseable input, so callers
 * must accept an absent type.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContactType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ContactType

fun GenericEnum<EMSP1ContactType>.asContactType(): ContactType? {
    return when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP1ContactType.Commercial -> ContactType.Commercial
            EMSP1ContactType.Hotline -> ContactType.Hotline
            EMSP1ContactType.Operator -> ContactType.Operator
            EMSP1ContactType.Technical -> ContactType.Technical
            // Returning null rather than a fallback constant means a contact whose type is not
            // understood still converts, just without a type.
            EMSP1ContactType.Unmapped -> null
            EMSP1ContactType.Unknown -> null
        }
        is GenericEnum.Missing -> null
        is GenericEnum.Unmapped -> null
        is GenericEnum.Unparseable -> null
    }
}
