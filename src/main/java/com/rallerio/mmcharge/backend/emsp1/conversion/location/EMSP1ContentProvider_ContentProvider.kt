/*
 * Builds a common content provider from a backend provider enum. The type comes from the mapping
 * below and the display name from the map in the matching name function, and the third argument is
 * always null. A value that did not parse into a known constant becomes the Unknown type.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContentProvider
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.ContentProvider
import com.rallerio.mmcharge.common.ContentProviderType

internal fun GenericEnum<EMSP1ContentProvider>.asContentProvider(): ContentProvider =
        ContentProvider(
                type = asContentProviderType(),
                name = asContentProviderName(),
                null
        )

internal fun GenericEnum<EMSP1ContentProvider>.asContentProviderType() = when (this) {
    is GenericEnum.Some -> when (this.value) {
        EMSP1ContentProvider.ChargePoint -> ContentProviderType.ChargePoint
        EMSP1ContentProvider.DigitalChargingSolutions -> ContentProviderType.DigitalChargingSolutions
        EMSP1ContentProvider.NavInfo -> ContentProviderType.NavInfo
        EMSP1ContentProvider.Posco -> ContentProviderType.Posco
        EMSP1ContentProvider.DaimlerTest -> ContentProviderType.DaimlerTest
        EMSP1ContentProvider.MercedesBenzJapan -> ContentProviderType.MercedesBenzJapan
    }
    else -> ContentProviderType.Unknown
}
