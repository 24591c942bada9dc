/*
 * Maps the shared content provider type onto the EMSP1 provider enum, returning null for providers
 * EMSP1 has no value for.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContentProvider
import com.rallerio.mmcharge.common.ContentProviderType

fun ContentProviderType.asEMSP1ContentProvider(): EMSP1ContentProvider? {
    return when (this) {
        ContentProviderType.ChargePoint -> EMSP1ContentProvider.ChargePoint
        ContentProviderType.DigitalChargingSolutions -> EMSP1ContentProvider.DigitalChargingSolutions
        ContentProviderType.NavInfo -> EMSP1ContentProvider.NavInfo
        ContentProviderType.Posco -> EMSP1ContentProvider.Posco
        ContentProviderType.DaimlerTest -> EMSP1ContentProvider.DaimlerTest
        ContentProviderType.MercedesBenzJapan -> EMSP1ContentProvider.MercedesBenzJapan
        // GoingElectric, Ncc and Unknown have no EMSP1 counterpart, so callers must handle null.
        // Because the when has no else branch, a new ContentProviderType value will not compile
        // until it is mapped here.
        ContentProviderType.GoingElectric -> null
        ContentProviderType.Ncc -> null
        ContentProviderType.Unknown -> null
    }
}
