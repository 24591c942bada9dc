/*
 * Groups optional vehicle settings: boolean switches, an easy entry and exit type and a panel
 * heating list.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem

/**
 * Every field defaults to null, so named arguments can set any subset.
 */
data class VehicleSettingPatch(
        val acousticLock: Boolean? = null,
        val automaticLocking: Boolean? = null,
        val beltAdjustment: Boolean? = null,
        val easyEntryExit: EasyEntryExitType? = null,
        val autoFoldInMirrors: Boolean? = null,
        val panelHeating: List<PanelHeatingItem>? = null,
        val autoReverseCamera: Boolean? = null,
        val bootLidOpenLimiter: Boolean? = null
)
