/*
 * Gives the display names for each known content provider, keyed by language code, with only an
 * "en" entry for each.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContentProvider
import com.rallerio.mmcharge.backend.json.GenericEnum

internal fun GenericEnum<EMSP1ContentProvider>.asContentProviderName(): Map<String, String> = when (this) {
    is GenericEnum.Some -> when (this.value) {
        EMSP1ContentProvider.ChargePoint -> hashMapOf("en" to "ChargePoint")
        EMSP1ContentProvider.DigitalChargingSolutions -> hashMapOf("en" to "Digital Charging Solutions")
        EMSP1ContentProvider.NavInfo -> hashMapOf("en" to "NavInfo Co., Ltd.")
        EMSP1ContentProvider.Posco -> hashMapOf("en" to "POSCO")
        EMSP1ContentProvider.DaimlerTest -> hashMapOf("en" to "Sample Motors Testing")
        EMSP1ContentProvider.MercedesBenzJapan -> hashMapOf("en" to "Sample Motors Regional")
    }
    else -> emptyMap()
}
