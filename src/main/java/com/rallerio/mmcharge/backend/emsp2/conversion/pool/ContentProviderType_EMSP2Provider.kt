/*
 * Maps a content provider to its EMSP2 provider, one branch per enum constant, so adding a
 * ContentProviderType constant forces this exhaustive when to be updated.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Provider
import com.rallerio.mmcharge.common.ContentProviderType

fun ContentProviderType.asEMSP2Provider(): EMSP2Provider? {
    return when (this) {
        ContentProviderType.ChargePoint -> EMSP2Provider.CPI
        ContentProviderType.DaimlerTest -> EMSP2Provider.DaimlerAGTestingPurposes
        ContentProviderType.DigitalChargingSolutions -> EMSP2Provider.DCS
        ContentProviderType.GoingElectric -> EMSP2Provider.GoingElectric
        ContentProviderType.Ncc -> EMSP2Provider.NCC
        ContentProviderType.NavInfo -> EMSP2Provider.NavInfo
        ContentProviderType.Posco -> EMSP2Provider.Posco
        // These two have no EMSP2 provider and yield null.
        ContentProviderType.Unknown, ContentProviderType.MercedesBenzJapan -> null
    }
}
